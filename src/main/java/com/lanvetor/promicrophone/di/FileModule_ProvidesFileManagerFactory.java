/*
 * Provides the FileManager that FileModule builds from a Context. The Context is resolved through
 * its provider only when get() is called, and a null result is rejected.
 */
package com.lanvetor.promicrophone.di;

import android.content.Context;

import com.lanvetor.promicrophone.data.manager.file.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileModule_ProvidesFileManagerFactory implements Factory<FileManager> {
  private final FileModule module;

  private final Provider<Context> contextProvider;

  public FileModule_ProvidesFileManagerFactory(FileModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    // The only state is two final fields, so concurrent get() calls share nothing that the factory
    // changes.
    return providesFileManager(module, contextProvider.get());
  }

  public static FileModule_ProvidesFileManagerFactory create(FileModule module,
      Provider<Context> contextProvider) {
    return new FileModule_ProvidesFileManagerFactory(module, contextProvider);
  }

  public static FileManager providesFileManager(FileModule instance, Context context) {
    // Being static, this lets a caller that already holds a module and a Context get the
    // FileManager without any Provider.
    return Preconditions.checkNotNullFromProvides(instance.providesFileManager(context));
  }
}
