/*
 * Declares the hook Hilt uses to inject dependencies into a LooperFragment.
 */
package com.lanvetor.promicrophone.presentation.lopper;

public interface LooperFragment_GeneratedInjector {
  void injectLooperFragment(LooperFragment looperFragment);
}
