/*
 * Maps VoiceRepository to VoiceRepositoryImpl for Hilt. The binding adds no scope of its own, so
 * whether callers share one instance depends on how VoiceRepositoryImpl itself is declared.
 */
package com.lanvetor.promicrophone.di

import com.lanvetor.promicrophone.data.repository_impl.VoiceRepositoryImpl
import com.lanvetor.promicrophone.domain.repository.VoiceRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BindModule {
    @Binds
    abstract fun bindVoiceRepository(impl: VoiceRepositoryImpl): VoiceRepository
}
