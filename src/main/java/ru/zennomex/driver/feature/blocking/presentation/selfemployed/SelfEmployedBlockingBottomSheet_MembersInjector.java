/*
 * Fills three fields of an already constructed SelfEmployedBlockingBottomSheet: featureMediator,
 * analytics and myTaxAppRouter. The injector keeps one provider per field. injectMembers pulls a
 * value from each provider and writes it through the matching static inject method. Those static
 * methods can also be called alone to set a single field.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed;

import analytics4.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.listeners.CombinedListener;

public final class SelfEmployedBlockingBottomSheet_MembersInjector implements MembersInjector<SelfEmployedBlockingBottomSheet> {
  private final Provider<CombinedListener> featureMediatorProvider;

  private final Provider<Tracker> analyticsProvider;

  private final Provider<MyTaxAppRouter> myTaxAppRouterProvider;

  public SelfEmployedBlockingBottomSheet_MembersInjector(
      Provider<CombinedListener> featureMediatorProvider, Provider<Tracker> analyticsProvider,
      Provider<MyTaxAppRouter> myTaxAppRouterProvider) {
    this.featureMediatorProvider = featureMediatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.myTaxAppRouterProvider = myTaxAppRouterProvider;
  }

  public static MembersInjector<SelfEmployedBlockingBottomSheet> create(
      Provider<CombinedListener> featureMediatorProvider, Provider<Tracker> analyticsProvider,
      Provider<MyTaxAppRouter> myTaxAppRouterProvider) {
    return new SelfEmployedBlockingBottomSheet_MembersInjector(featureMediatorProvider, analyticsProvider, myTaxAppRouterProvider);
  }

  /**
   * Each inject method assigns the field directly with no null check. The sheet's fields must
   * therefore be reachable from this package, which means they cannot be private.
   */
  public static void injectFeatureMediator(SelfEmployedBlockingBottomSheet instance,
      CombinedListener featureMediator) {
    instance.featureMediator = featureMediator;
  }

  public static void injectAnalytics(SelfEmployedBlockingBottomSheet instance, Tracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectMyTaxAppRouter(SelfEmployedBlockingBottomSheet instance,
      MyTaxAppRouter myTaxAppRouter) {
    instance.myTaxAppRouter = myTaxAppRouter;
  }

  /**
   * Values are fetched from the providers only when this runs. The sheet must not rely on these
   * three fields before injectMembers has been called on it.
   */
  @Override
  public void injectMembers(SelfEmployedBlockingBottomSheet instance) {
    injectFeatureMediator(instance, featureMediatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMyTaxAppRouter(instance, myTaxAppRouterProvider.get());
  }
}
