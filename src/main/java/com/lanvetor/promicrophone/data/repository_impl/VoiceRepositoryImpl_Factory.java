/*
 * Dagger factory that supplies VoiceRepositoryImpl with a Context, a VoiceApi and an
 * AudioKeyDetector. get() resolves the three providers on every call and passes them to
 * newInstance, so each call yields a separate repository; create() only wraps the providers.
 */
package com.lanvetor.promicrophone.data.repository_impl;

import android.content.Context;

import com.lanvetor.audio_key_detection.AudioKeyDetector;
import com.lanvetor.promicrophone.data.api.VoiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceRepositoryImpl_Factory implements Factory<VoiceRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<VoiceApi> voiceApiProvider;

  private final Provider<AudioKeyDetector> audioKeyDetectorProvider;

  public VoiceRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<VoiceApi> voiceApiProvider, Provider<AudioKeyDetector> audioKeyDetectorProvider) {
    this.contextProvider = contextProvider;
    this.voiceApiProvider = voiceApiProvider;
    this.audioKeyDetectorProvider = audioKeyDetectorProvider;
  }

  @Override
  public VoiceRepositoryImpl get() {
    // Providers are resolved in the constructor's parameter order: context, then API, then key
    // detector.
    return newInstance(contextProvider.get(), voiceApiProvider.get(), audioKeyDetectorProvider.get());
  }

  public static VoiceRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<VoiceApi> voiceApiProvider, Provider<AudioKeyDetector> audioKeyDetectorProvider) {
    return new VoiceRepositoryImpl_Factory(contextProvider, voiceApiProvider, audioKeyDetectorProvider);
  }

  /**
   * This path skips the providers entirely and serves callers that already hold all three
   * dependencies.
   */
  public static VoiceRepositoryImpl newInstance(Context context, VoiceApi voiceApi,
      AudioKeyDetector audioKeyDetector) {
    return new VoiceRepositoryImpl(context, voiceApi, audioKeyDetector);
  }
}
