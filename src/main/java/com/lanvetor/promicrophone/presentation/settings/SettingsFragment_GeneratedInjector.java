/*
 * Declares the single method through which a SettingsFragment receives its injected members.
 */
package com.lanvetor.promicrophone.presentation.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
