/*
 * Declares the hook Hilt uses to inject dependencies into a MainMenuFragment.
 */
package com.lanvetor.promicrophone.presentation.main_menu;

public interface MainMenuFragment_GeneratedInjector {
  void injectMainMenuFragment(MainMenuFragment mainMenuFragment);
}
