/*
 * Dagger members injector for WebPresenter. injectMembers assigns responseManager from its
 * provider on an already built presenter, the same step WebPresenter_Factory.get performs after
 * construction, and create wraps a provider in a new injector.
 */
package ru.zennomex.driver.screen.web;

import dagger.MembersInjector;
import javax.inject.Provider;
import driver.session.ResponseHandler;

public final class WebPresenter_MembersInjector implements MembersInjector<WebPresenter> {
  private final Provider<ResponseHandler> responseManagerProvider;

  public WebPresenter_MembersInjector(Provider<ResponseHandler> responseManagerProvider) {
    this.responseManagerProvider = responseManagerProvider;
  }

  @Override
  public void injectMembers(WebPresenter instance) {
    // Calls the provider on every injection, so each call may set a different instance, depending
    // on its scope.
    instance.responseManager = responseManagerProvider.get();
  }

  public static MembersInjector<WebPresenter> create(
      Provider<ResponseHandler> responseManagerProvider) {
    return new WebPresenter_MembersInjector(responseManagerProvider);
  }
}
