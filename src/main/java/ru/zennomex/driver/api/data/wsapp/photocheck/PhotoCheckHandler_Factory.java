/*
 * Dagger factory that builds a PhotoCheckHandler from FeatureFlags, a FeatureEvent and a
 * SuggestIntent; no Gson is involved. The providers given to create or to the constructor are kept
 * as fields. get resolves each one once per call and forwards the values to newInstance, which
 * calls the constructor.
 */
package ru.zennomex.driver.api.data.wsapp.photocheck;

import dagger.internal.Factory;

import javax.inject.Provider;

import suggest2.SuggestIntent;

import app.features4.FeatureFlags;

import feature.api.FeatureEvent;

public final class PhotoCheckHandler_Factory implements Factory<PhotoCheckHandler> {
  private final Provider<FeatureFlags> featuresProvider;

  private final Provider<FeatureEvent> photoCheckActionHandlerProvider;

  private final Provider<SuggestIntent> suggestPhotoCheckActionHandlerProvider;

  public PhotoCheckHandler_Factory(Provider<FeatureFlags> featuresProvider,
      Provider<FeatureEvent> photoCheckActionHandlerProvider,
      Provider<SuggestIntent> suggestPhotoCheckActionHandlerProvider) {
    this.featuresProvider = featuresProvider;
    this.photoCheckActionHandlerProvider = photoCheckActionHandlerProvider;
    this.suggestPhotoCheckActionHandlerProvider = suggestPhotoCheckActionHandlerProvider;
  }

  @Override
  public PhotoCheckHandler get() {
    // Arguments are resolved left to right, features first, and reach the handler in constructor
    // order: features, photo-check handler, suggest handler. Each call yields a new handler.
    return newInstance(featuresProvider.get(), photoCheckActionHandlerProvider.get(), suggestPhotoCheckActionHandlerProvider.get());
  }

  public static PhotoCheckHandler_Factory create(Provider<FeatureFlags> featuresProvider,
      Provider<FeatureEvent> photoCheckActionHandlerProvider,
      Provider<SuggestIntent> suggestPhotoCheckActionHandlerProvider) {
    return new PhotoCheckHandler_Factory(featuresProvider, photoCheckActionHandlerProvider, suggestPhotoCheckActionHandlerProvider);
  }

  /**
   * Takes ready instances and skips the providers; nothing here checks them for null.
   */
  public static PhotoCheckHandler newInstance(FeatureFlags features,
      FeatureEvent photoCheckActionHandler, SuggestIntent suggestPhotoCheckActionHandler) {
    return new PhotoCheckHandler(features, photoCheckActionHandler, suggestPhotoCheckActionHandler);
  }
}
