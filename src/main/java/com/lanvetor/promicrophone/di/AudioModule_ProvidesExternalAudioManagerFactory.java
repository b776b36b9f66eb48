/*
 * Supplies an ExternalAudioManager that the AudioModule builds from a Context. The Context comes
 * from a provider read at get() time. The static providesExternalAudioManager lets callers pass
 * the module and Context directly.
 */
package com.lanvetor.promicrophone.di;

import android.content.Context;

import com.lanvetor.promicrophone.data.manager.audio.ExternalAudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvidesExternalAudioManagerFactory implements Factory<ExternalAudioManager> {
  private final AudioModule module;

  private final Provider<Context> contextProvider;

  public AudioModule_ProvidesExternalAudioManagerFactory(AudioModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalAudioManager get() {
    return providesExternalAudioManager(module, contextProvider.get());
  }

  /**
   * Each create() call returns a new factory, unlike the module-less factories that share one
   * instance, because each of these holds its own module and provider.
   */
  public static AudioModule_ProvidesExternalAudioManagerFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_ProvidesExternalAudioManagerFactory(module, contextProvider);
  }

  public static ExternalAudioManager providesExternalAudioManager(AudioModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesExternalAudioManager(context));
  }
}
