/*
 * Supplies the AssetsManager that reads the app's bundled assets.
 */
package com.lanvetor.promicrophone.di

import android.content.Context
import com.lanvetor.promicrophone.data.manager.asset.AssetsManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The module is installed in the singleton component, but its provider has no scope annotation, so
 * each injection gets a new AssetsManager over the same application AssetManager.
 */
@Module
@InstallIn(SingletonComponent::class)
class AssetsModule {
    @Provides
    fun providesAssetsManager(@ApplicationContext context: Context): AssetsManager = AssetsManager(context.assets)
}
