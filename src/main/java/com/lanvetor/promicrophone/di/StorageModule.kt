/*
 * Builds the local storage stack: one shared Realm, a LocalDataSource around it, the three
 * mappers, and a singleton StorageRepository that combines them with SharedPreferences. Only Realm
 * and StorageRepository are singletons. LocalDataSource and the mappers are created anew for each
 * injection, though every LocalDataSource wraps the same Realm.
 */
package com.lanvetor.promicrophone.di

import android.content.Context
import android.content.SharedPreferences
import com.lanvetor.promicrophone.data.mapper.AudioMapper
import com.lanvetor.promicrophone.data.mapper.LoopMapper
import com.lanvetor.promicrophone.data.mapper.RecordMapper
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.data.storage.module.LocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class StorageModule {

    @Provides
    fun provideStorage(realm: Realm): LocalDataSource {
        return LocalDataSource(realm)
    }

    @Provides
    fun provideRecordMapper(): RecordMapper = RecordMapper()
    @Provides
    fun provideLoopMapper(): LoopMapper = LoopMapper()
    @Provides
    fun provideAudioMapper(): AudioMapper = AudioMapper()

    @Provides
    @Singleton
    fun provideRealm(@ApplicationContext context: Context): Realm = try {
        Realm.init(context)
        Realm.getDefaultInstance()
    } catch (e: Exception) {
        Realm.getInstance(provideRealmConfig())
    }

    private fun provideRealmConfig(): RealmConfiguration =
        RealmConfiguration.Builder()
            .build()

    @Provides
    @Singleton
    fun providesStorageRepository(
        localDataSource: LocalDataSource,
        recordMapper: RecordMapper,
        loopMapper: LoopMapper,
        audioMapper: AudioMapper,
        sharedPreferences: SharedPreferences,
    ): StorageRepository {
        // Takes the unscoped LocalDataSource and mappers at the moment this singleton is first
        // built, so the repository keeps those same instances from then on.
        return StorageRepository(localDataSource, recordMapper, loopMapper, audioMapper,sharedPreferences)
    }
}
