/*
 * Supplies one FileManager for the whole app, built with the application context. Every consumer,
 * including the providers in AudioModule, receives this same instance.
 */
package com.lanvetor.promicrophone.di

import android.content.Context
import com.lanvetor.promicrophone.data.manager.file.FileManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FileModule {
    @Provides
    @Singleton
    fun providesFileManager(@ApplicationContext context: Context) : FileManager {
        return FileManager(context)
    }

}
