/*
 * Opens the app's private preferences file and wraps it in SharedPref. The SharedPreferences
 * provider is unscoped, so each injection calls getSharedPreferences again, but Android returns
 * the same object for the same name, so every user sees one store. SharedPref itself is built only
 * once.
 */
package com.lanvetor.promicrophone.di

import android.content.Context
import android.content.SharedPreferences
import com.lanvetor.promicrophone.data.preferences.SharedPref
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SharedPrefModule {

    @Provides
    fun providesSharedPreferences(@ApplicationContext app: Context): SharedPreferences {
        return app.getSharedPreferences(KEY_SHARED_PREF, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun providesSharedPref(sharedPreferences: SharedPreferences): SharedPref {
        return SharedPref(sharedPreferences)
    }
}
