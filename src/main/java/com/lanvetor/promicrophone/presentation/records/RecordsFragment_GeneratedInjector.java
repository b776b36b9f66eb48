/*
 * Declares the single method through which a RecordsFragment receives its injected members.
 */
package com.lanvetor.promicrophone.presentation.records;

public interface RecordsFragment_GeneratedInjector {
  void injectRecordsFragment(RecordsFragment recordsFragment);
}
