/*
 * Declares the method a component calls to inject an OfferActivity's dependencies.
 */
package com.lanvetor.promicrophone.presentation.offer;

public interface OfferActivity_GeneratedInjector {
  void injectOfferActivity(OfferActivity offerActivity);
}
