/*
 * Provides the app-wide audio helpers as singletons. AudioManager and ConverterWav both receive
 * the singleton FileManager from FileModule, so they share one file helper. The helpers that need
 * a Context get the application context rather than an Activity, so they never keep a screen
 * alive.
 */
package com.lanvetor.promicrophone.di

import android.content.Context
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.data.manager.audio.ConverterWav
import com.lanvetor.promicrophone.data.manager.audio.ExternalAudioManager
import com.lanvetor.promicrophone.data.manager.file.FileManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AudioModule {
    @Provides
    @Singleton
    fun providesAudioManager(fileManager: FileManager,@ApplicationContext context:Context) : AudioManager {
        return AudioManager(fileManager,context)
    }

    @Provides
    @Singleton
    fun providesExternalAudioManager(@ApplicationContext context:Context) : ExternalAudioManager{
        return ExternalAudioManager(context)
    }

    @Provides
    @Singleton
    fun providesConverterManager(fileManager: FileManager) : ConverterWav{
        return ConverterWav(fileManager)
    }

}
