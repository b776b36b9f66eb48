/*
 * Produces an AudioManager that depends on a FileManager and a Context. Both providers are stored
 * at construction and read only when get() runs. Their values are then handed, with the
 * AudioModule, to the static providesAudioManager, whose result must be non-null.
 */
package com.lanvetor.promicrophone.di;

import android.content.Context;

import com.lanvetor.promicrophone.data.manager.audio.AudioManager;
import com.lanvetor.promicrophone.data.manager.file.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvidesAudioManagerFactory implements Factory<AudioManager> {
  private final AudioModule module;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Context> contextProvider;

  public AudioModule_ProvidesAudioManagerFactory(AudioModule module,
      Provider<FileManager> fileManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // Java evaluates arguments left to right, so on each call the FileManager provider runs before
    // the Context provider.
    return providesAudioManager(module, fileManagerProvider.get(), contextProvider.get());
  }

  public static AudioModule_ProvidesAudioManagerFactory create(AudioModule module,
      Provider<FileManager> fileManagerProvider, Provider<Context> contextProvider) {
    return new AudioModule_ProvidesAudioManagerFactory(module, fileManagerProvider, contextProvider);
  }

  public static AudioManager providesAudioManager(AudioModule instance, FileManager fileManager,
      Context context) {
    // Throws NullPointerException if providesAudioManager returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAudioManager(fileManager, context));
  }
}
