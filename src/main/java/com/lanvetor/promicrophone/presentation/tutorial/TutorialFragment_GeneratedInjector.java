/*
 * Declares the single method through which a TutorialFragment receives its injected members.
 */
package com.lanvetor.promicrophone.presentation.tutorial;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
