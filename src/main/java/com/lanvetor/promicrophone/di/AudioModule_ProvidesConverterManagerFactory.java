/*
 * Creates the ConverterWav from a FileManager. The factory keeps an AudioModule and a FileManager
 * provider, resolves the FileManager only when get() is called, and forwards both to the module's
 * providesConverterManager.
 */
package com.lanvetor.promicrophone.di;

import com.lanvetor.promicrophone.data.manager.audio.ConverterWav;
import com.lanvetor.promicrophone.data.manager.file.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvidesConverterManagerFactory implements Factory<ConverterWav> {
  private final AudioModule module;

  private final Provider<FileManager> fileManagerProvider;

  public AudioModule_ProvidesConverterManagerFactory(AudioModule module,
      Provider<FileManager> fileManagerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ConverterWav get() {
    // A FileManager is requested from the provider on every call; whether it is the same object
    // each time depends on how that provider is bound.
    return providesConverterManager(module, fileManagerProvider.get());
  }

  public static AudioModule_ProvidesConverterManagerFactory create(AudioModule module,
      Provider<FileManager> fileManagerProvider) {
    return new AudioModule_ProvidesConverterManagerFactory(module, fileManagerProvider);
  }

  public static ConverterWav providesConverterManager(AudioModule instance,
      FileManager fileManager) {
    // A null from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesConverterManager(fileManager));
  }
}
