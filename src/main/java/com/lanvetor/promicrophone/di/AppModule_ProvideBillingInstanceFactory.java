/*
 * Supplies the BridgeStoreClient by delegating to the shared AppModule.INSTANCE. It takes no
 * inputs, so one stateless factory object can serve every caller.
 */
package com.lanvetor.promicrophone.di;

import com.ixtenia.bridgestore.BridgeStoreClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBillingInstanceFactory implements Factory<BridgeStoreClient> {
  @Override
  public BridgeStoreClient get() {
    return provideBillingInstance();
  }

  public static AppModule_ProvideBillingInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BridgeStoreClient provideBillingInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingInstance());
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the JVM builds
   * this factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideBillingInstanceFactory INSTANCE = new AppModule_ProvideBillingInstanceFactory();
  }
}
