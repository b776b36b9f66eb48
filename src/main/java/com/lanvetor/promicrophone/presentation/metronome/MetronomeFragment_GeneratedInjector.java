/*
 * Declares the method a component calls to inject a MetronomeFragment's dependencies.
 */
package com.lanvetor.promicrophone.presentation.metronome;

public interface MetronomeFragment_GeneratedInjector {
  void injectMetronomeFragment(MetronomeFragment metronomeFragment);
}
