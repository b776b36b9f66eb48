/*
 * Registers Dagger bindings that wrap an injected SharedPreferences in a SharedPref and create a
 * purchase helper and an ad helper. It then combines all three into an EcosystemRepository, so
 * Dagger builds those three before calling the repository provider. @Singleton makes the component
 * reuse one instance of each binding.
 */
package com.brimetor.shared_ecosystem.di

import android.content.SharedPreferences
import com.brimetor.ecosystem.data.PurchaseManagerHelper
import com.brimetor.ecosystem.data.SAdManagerHelper
import com.brimetor.shared_ecosystem.data.EcosystemRepository
import com.brimetor.shared_ecosystem.data.SharedPref
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import javax.inject.Singleton

@Module
class EcosystemDependencyFactory @Inject constructor() {

    @Singleton
    @Provides
    fun provideSharedPref(sharedPreferences: SharedPreferences): SharedPref {
        return SharedPref(sharedPreferences)
    }

    @Singleton
    @Provides
    fun providePurchaseManagerHelper(): PurchaseManagerHelper {
        return PurchaseManagerHelper()
    }

    @Singleton
    @Provides
    fun provideSAdManagerHelper(): SAdManagerHelper {
        return SAdManagerHelper()
    }

    @Singleton
    @Provides
    fun provideEcosystemRepository(
        sharedPref: SharedPref,
        purchaseManagerHelper: PurchaseManagerHelper,
        sAdManagerHelper: SAdManagerHelper
    ): EcosystemRepository {
        // The arguments are passed by position, so they must stay in EcosystemRepository's
        // constructor order.
        return EcosystemRepository(
            sharedPref,
            purchaseManagerHelper,
            sAdManagerHelper
        )
    }
}
