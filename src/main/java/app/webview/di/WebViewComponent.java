/*
 * Wires the web view screen's dependencies. The constructor runs initialize once to build a
 * provider graph, and inject later fills a WebViewFragment's fields from that graph. Most values
 * come from WebViewParentComponent through small nested providers. All of these providers except
 * StringProvider fail with NullPointerException if the parent returns null. The change request
 * factory comes from PaymentFailedComponent instead. The WebViewViewModel is built by a
 * SwitchingProvider and registered under its class in a map. The map backs a ViewModelFactory,
 * which is wrapped in a double-check provider before the fragment receives it.
 */
package app.webview.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import analytics4.Tracker;
import app.chat.model.SwitchingProvider;
import app.di22.MapBindingHelper;
import app.collections.ArrayDeque2;
import app.features4.FeatureFlags;
import app.listeners.CombinedListener;
import app.paymentfailed.di.PaymentFailedComponent;
import app.settings2.SettingsUrls;
import app.viewmodel2.ViewModelFactory;
import app.webview2.WebViewFragment;
import app.webview2.WebViewViewModel;
import app.analytics5.EventSink;
import camera.PhotoScreenNavigator;
import driver.contracts.ChangeRequestFactory;
import navigator.option.NavigatorOption;
import schedulers.SchedulerProviderFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import ru.zennomex.driver.webview.domain.AddUrlParamsUseCase;
import ru.zennomex.driver.webview.domain.AddUrlParamsUseCaseImpl;
import ru.zennomex.driver.webview.domain.AddUrlParamsUseCaseImpl_Factory;
import ru.zennomex.driver.webview.domain.GetUrlByTypeUseCase;
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase;

public final class WebViewComponent extends WebViewComponentBase {
  /**
   * Used only in inject, as the source of the fragment's ChangeRequestFactory.
   */
  public final PaymentFailedComponent dependencyComponent;

  /**
   * Supplies most injected values, both directly in inject and through the nested providers built
   * in initialize.
   */
  public final WebViewParentComponent parentComponent;

  /**
   * The raw factory; callers are given only addUrlParamsUseCaseProvider, which wraps it.
   */
  public Provider<AddUrlParamsUseCaseImpl> addUrlParamsUseCaseImpl;

  public Provider<AddUrlParamsUseCase> addUrlParamsUseCaseProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<GetUrlByTypeUseCase> getUrlByTypeUseCaseProvider;

  public Provider<NavigatorOption> navigatorOptionProvider;

  public Provider<SetWebViewCookiesUseCase> setWebViewCookiesUseCaseProvider;

  public Provider<SettingsUrls> settingsUrlsProvider;

  public Provider<WebViewViewModel> viewModelProvider;

  public Provider<String> webViewArgProvider;

  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapOfClassOfAndProviderOfViewModelProvider;

  public Provider<Factory> viewModelFactoryProvider;

  public WebViewComponent(WebViewParentComponent parentComponent,
      PaymentFailedComponent dependencyComponent, Context fragmentContext, WebViewComponentBuilder builder) {
    this.parentComponent = parentComponent;
    this.dependencyComponent = dependencyComponent;

    // Every provider field is assigned here, once per component, and inject only reads them.
    initialize(parentComponent, dependencyComponent, fragmentContext, builder);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final WebViewParentComponent parentComponent,
      final PaymentFailedComponent dependencyComponent, final Context fragmentContext,
      final WebViewComponentBuilder builder) {
    this.settingsUrlsProvider = new UrlProvider(parentComponent);
    this.navigatorOptionProvider = new UrlParamsProvider(parentComponent);
    this.webViewArgProvider = new StringProvider(parentComponent);
    // The factory captures the three providers built just above, so they must exist before this
    // call.
    this.addUrlParamsUseCaseImpl = AddUrlParamsUseCaseImpl_Factory.create(settingsUrlsProvider, navigatorOptionProvider, webViewArgProvider);
    // Both inject and the view model's SwitchingProvider use this wrapped provider, never the raw
    // factory.
    this.addUrlParamsUseCaseProvider = (Provider<AddUrlParamsUseCase>) (Provider) fj.c_2.b(addUrlParamsUseCaseImpl);
    this.trackerProvider = new TrackerProvider(parentComponent);
    this.getUrlByTypeUseCaseProvider = new UrlByTypeUseCaseProvider(parentComponent);
    this.setWebViewCookiesUseCaseProvider = new CookiesUseCaseProvider(parentComponent);
    // Schedulers come from the shared SchedulerProviderFactory instance instead of the parent. The
    // cast is unchecked and depends on what this SwitchingProvider returns for these arguments.
    this.viewModelProvider = (Provider<WebViewViewModel>) (Provider) new SwitchingProvider(trackerProvider, getUrlByTypeUseCaseProvider, SchedulerProviderFactory.InstanceHolder.INSTANCE, addUrlParamsUseCaseProvider, setWebViewCookiesUseCaseProvider, 26);
    fj.f_2.b_2 mapBuilder = fj.f_2.a(1);
    // viewModelProvider is passed twice: once with the "provider" label and once as the value
    // stored under WebViewViewModel.class.
    this.viewModelsMapOfClassOfAndProviderOfViewModelProvider = MapBindingHelper.putAndBuild(viewModelProvider, "provider", mapBuilder.a, WebViewViewModel.class, viewModelProvider, mapBuilder);
    // ViewModelFactory takes an fj.f_2, so this cast relies on putAndBuild returning that
    // type.
    fj.f_2 mapProviderFactory = (fj.f_2) viewModelsMapOfClassOfAndProviderOfViewModelProvider;
    Provider viewModelFactory = new ViewModelFactory(mapProviderFactory);
    // Wrap in a double-check provider unless it already is one
    this.viewModelFactoryProvider = !(viewModelFactory instanceof fj.c_2) ? new fj.c_2<>(viewModelFactory) : viewModelFactory;
  }

  @Override
  public void inject(WebViewFragment fragment) {
    // Each call reads the providers again. The use case and the view-model factory come through
    // this component's wrapped providers; the other values come directly from the parent or
    // dependency component.
    fragment.addUrlParamsUseCase = addUrlParamsUseCaseProvider.get();
    PhotoScreenNavigator photoScreenNavigator = parentComponent.getPhotoScreenNavigator();
    // A null from the parent fails here with this message instead of leaving the fragment field
    // null.
    Objects.requireNonNull(photoScreenNavigator, "Cannot return null from a non-@Nullable component method");
    fragment.photoScreenNavigator = photoScreenNavigator;
    fragment.viewModelFactory = viewModelFactoryProvider.get();
    FeatureFlags featureFlags = parentComponent.getFeatureFlags();
    Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
    fragment.featureFlags = featureFlags;
    // This factory comes from the payment failed component through getOrderRouter, not from the
    // parent component.
    ChangeRequestFactory changeRequestFactory = dependencyComponent.getOrderRouter();
    Objects.requireNonNull(changeRequestFactory, "Cannot return null from a non-@Nullable component method");
    fragment.changeRequestFactory = changeRequestFactory;
    CombinedListener combinedListener = parentComponent.getCombinedListener();
    Objects.requireNonNull(combinedListener, "Cannot return null from a non-@Nullable component method");
    fragment.combinedListener = combinedListener;
    EventSink eventSink = parentComponent.getEventSink();
    Objects.requireNonNull(eventSink, "Cannot return null from a non-@Nullable component method");
    // Every injection gives the fragment a new ArrayDeque2 around the event sink, not a shared
    // one.
    fragment.deque = new ArrayDeque2(eventSink);
  }

  /**
   * Each nested provider asks the parent component again on every get() and holds no value of its
   * own; this one feeds the first input of AddUrlParamsUseCaseImpl.
   */
  public static final class UrlProvider implements Provider<SettingsUrls> {
    public final WebViewParentComponent component;

    public UrlProvider(WebViewParentComponent component) {
      this.component = component;
    }

    @Override
    public SettingsUrls get() {
      SettingsUrls settingsUrls = component.getSettingsUrls();
      Objects.requireNonNull(settingsUrls, "Cannot return null from a non-@Nullable component method");
      return settingsUrls;
    }
  }

  /**
   * Supplies the second input of AddUrlParamsUseCaseImpl.
   */
  public static final class UrlParamsProvider implements Provider<NavigatorOption> {
    public final WebViewParentComponent component;

    public UrlParamsProvider(WebViewParentComponent component) {
      this.component = component;
    }

    @Override
    public NavigatorOption get() {
      NavigatorOption navigatorOption = component.getNavigatorOption();
      Objects.requireNonNull(navigatorOption, "Cannot return null from a non-@Nullable component method");
      return navigatorOption;
    }
  }

  /**
   * Supplies the third input of AddUrlParamsUseCaseImpl. It is the only nested provider with no
   * null check, so a null string from the parent reaches the use case factory as is.
   */
  public static final class StringProvider implements Provider<String> {
    public final WebViewParentComponent component;

    public StringProvider(WebViewParentComponent component) {
      this.component = component;
    }

    @Override
    public String get() {
      return component.getStringValue();
    }
  }

  /**
   * Supplies the tracker for the view model's SwitchingProvider.
   */
  public static final class TrackerProvider implements Provider<Tracker> {
    public final WebViewParentComponent component;

    public TrackerProvider(WebViewParentComponent component) {
      this.component = component;
    }

    @Override
    public Tracker get() {
      Tracker tracker = component.getTracker();
      Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
      return tracker;
    }
  }

  /**
   * Supplies the URL lookup use case for the view model's SwitchingProvider.
   */
  public static final class UrlByTypeUseCaseProvider implements Provider<GetUrlByTypeUseCase> {
    public final WebViewParentComponent component;

    public UrlByTypeUseCaseProvider(WebViewParentComponent component) {
      this.component = component;
    }

    @Override
    public GetUrlByTypeUseCase get() {
      GetUrlByTypeUseCase getUrlByTypeUseCase = component.getUrlByTypeUseCase();
      Objects.requireNonNull(getUrlByTypeUseCase, "Cannot return null from a non-@Nullable component method");
      return getUrlByTypeUseCase;
    }
  }

  /**
   * Supplies the cookie use case, the last provider passed to the view model's SwitchingProvider.
   */
  public static final class CookiesUseCaseProvider implements Provider<SetWebViewCookiesUseCase> {
    public final WebViewParentComponent component;

    public CookiesUseCaseProvider(WebViewParentComponent component) {
      this.component = component;
    }

    @Override
    public SetWebViewCookiesUseCase get() {
      SetWebViewCookiesUseCase setWebViewCookiesUseCase = component.getSetWebViewCookiesUseCase();
      Objects.requireNonNull(setWebViewCookiesUseCase, "Cannot return null from a non-@Nullable component method");
      return setWebViewCookiesUseCase;
    }
  }
}
