/*
 * Declares the hook Hilt uses to inject dependencies into an EqFragment.
 */
package com.lanvetor.promicrophone.presentation.eq;

public interface EqFragment_GeneratedInjector {
  void injectEqFragment(EqFragment eqFragment);
}
