/*
 * Declares the method a component calls to inject a LibraryFragment's dependencies.
 */
package com.lanvetor.promicrophone.presentation.music_library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
