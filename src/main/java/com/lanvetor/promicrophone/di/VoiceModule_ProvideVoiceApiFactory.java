/*
 * Supplies the VoiceApi by delegating to the shared VoiceModule.INSTANCE. It needs no inputs, so
 * one stateless factory object serves every caller.
 */
package com.lanvetor.promicrophone.di;

import com.lanvetor.promicrophone.data.api.VoiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceModule_ProvideVoiceApiFactory implements Factory<VoiceApi> {
  @Override
  public VoiceApi get() {
    return provideVoiceApi();
  }

  public static VoiceModule_ProvideVoiceApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceApi provideVoiceApi() {
    return Preconditions.checkNotNullFromProvides(VoiceModule.INSTANCE.provideVoiceApi());
  }

  /**
   * The holder is initialized on the first create() call, so the JVM builds the single factory
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final VoiceModule_ProvideVoiceApiFactory INSTANCE = new VoiceModule_ProvideVoiceApiFactory();
  }
}
