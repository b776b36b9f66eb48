/*
 * Lets the application component inject dependencies into an App instance through injectApp.
 */
package com.lanvetor.promicrophone;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
