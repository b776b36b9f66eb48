/*
 * Declares the hook through which a Hilt component injects a MainActivity.
 */
package com.lanvetor.promicrophone.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
