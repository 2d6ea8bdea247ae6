/*
 * Injects dependencies into HelpBottomSheetDialog and DialogsFragment, taking values from a
 * ListenerProvider parent and an AppDependencies object. The constructor creates eight small
 * providers, each of which calls one AppDependencies accessor per get(). It combines them into a
 * ComponentFactory and a SwitchingProvider2, registers the SwitchingProvider2 under
 * OrderIdStatusHandler.class in a ViewModel map, and wraps a ViewModelFactory around that map.
 * Both inject methods assign fields one at a time, fetch each value again on every call, and throw
 * NullPointerException at the first null source. Only DialogsFragment.viewModelFactory comes from
 * the providers built in the constructor.
 */
package app.di19;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.action.ActionHandler;
import app.address.Navigator;
import analytics4.Tracker;
import app.analytics5.EventSink;
import app.callbacks3.ActivityFragmentCallback;
import app.chat.model.SwitchingProvider2;
import app.common.SingletonFactory;
import app.core2.ComponentFactory;
import app.data.FlagStore;
import app.di22.MapBindingHelper;
import app.dialog2.DialogLauncher;
import app.dialogs2.DialogsFragment;
import app.dialogs2.OrderIdStatusHandler;
import app.features4.FeatureFlags;
import app.fragmentresult.ResultCallback;
import app.launcher.ActiveOrderLauncher;
import app.listeners.CombinedListener;
import app.listeners.ListenerProvider;
import app.navigation5.ActivityResultHandler;
import app.navigation6.ContactAvailabilityChecker;
import app.navigation6.FragmentFactory;
import app.order8.RobotOnOrderObserverImpl;
import app.pipeline2.ItemsSource;
import dialogs.DialogsRelayInteractor;
import app.selfemployed.dialog.DurationDialogLauncher;
import app.state4.FragmentNavigator;
import app.viewmodel2.ViewModelFactory;
import app.webview.FragmentProvider;
import api.contract.TokenApi;
import auth.routing.AuthRouter;
import bottomsheet2.DialogHandler;
import dialogs.FragmentDialogShower;
import error.handling.PermissionRequester;
import veldatra.HelpBottomSheetDialog;
import javax.inject.Provider;
import java.util.Map;
import java.util.Objects;
import permissions.dialog.DialogShower;
import permissions.dialog.RationaleDialogShower;
import photomoderation.PhotoModerationV2Router;
import requisites.RequisitesDialogLauncher;
import schedulers.SchedulerProvider;
import app.share.ShareLauncher;

public final class DaggerAppComponent implements InjectionComponent {
  /**
   * Asked for its CombinedListener on every inject call; the component keeps no copy of what it
   * returns.
   */
  public final ListenerProvider parentComponent;

  /**
   * Passed to each nested provider and also read directly by both inject methods, so its accessors
   * run at get() or inject time, never during construction.
   */
  public final AppDependencies appDependencies;

  /**
   * Holds the SwitchingProvider2. The constructor reads it back to register it in the ViewModel
   * map under OrderIdStatusHandler.class.
   */
  public Provider<OrderIdStatusHandler> scopedProviderJ;

  /**
   * Holds the ComponentFactory. The same instance is also the last provider argument of the
   * SwitchingProvider2 in scopedProviderJ.
   */
  public Provider<RobotOnOrderObserverImpl> scopedProviderI;

  /**
   * Backed by PrProvider, so get() yields appDependencies.tracker().
   */
  public Provider<Tracker> scopedProviderH;

  /**
   * Backed by SettingsProvider, so get() yields appDependencies.flagStore().
   */
  public Provider<FlagStore> scopedProviderG;

  /**
   * Backed by CacheProvider, so get() yields appDependencies.itemsSource().
   */
  public Provider<ItemsSource> scopedProviderF;

  /**
   * Backed by UserProvider, so get() yields appDependencies.contactAvailabilityChecker().
   */
  public Provider<ContactAvailabilityChecker> scopedProviderE;

  /**
   * Backed by ApiProvider, so get() yields appDependencies.tokenApi().
   */
  public Provider<TokenApi> scopedProviderD;

  /**
   * Backed by RepositoryProvider, so get() yields appDependencies.schedulerProvider().
   */
  public Provider<SchedulerProvider> scopedProviderC;

  /**
   * Backed by ClockProvider, so get() yields appDependencies.dialogsRelayInteractor().
   */
  public Provider<DialogsRelayInteractor> scopedProviderB;

  /**
   * Backed by LocalProvider, so get() yields appDependencies.featureFlags().
   */
  public Provider<FeatureFlags> scopedProviderA;

  /**
   * Holds the value returned by MapBindingHelper.putAndBuild. The same object is passed on as the
   * map for ViewModelFactory (the factory of MapViewModelFactory).
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  /**
   * Built last in the constructor, from the map above. Its get() result is assigned to
   * DialogsFragment.viewModelFactory on every DialogsFragment injection.
   */
  public Provider<Factory> viewModelFactoryProvider;

  /**
   * Order matters here. The nested providers are built first because ComponentFactory and
   * SwitchingProvider2 take them. scopedProviderJ must be set before the map that contains it, and
   * the map before ViewModelFactory; reading a field before its assignment would pass
   * null. Nothing here calls appDependencies; that happens only on get().
   */
  public DaggerAppComponent(ListenerProvider parentComponent, AppDependencies appDependencies,
  DaggerApplicationComponent.Builder builder) {
    this.parentComponent = parentComponent;
    this.appDependencies = appDependencies;
    // Each nested provider only stores appDependencies. The local variables, not the fields, are
    // what feed the factories below.
    LocalProvider localProvider = new LocalProvider(appDependencies);
    this.scopedProviderA = localProvider;
    ClockProvider clockProvider = new ClockProvider(appDependencies);
    this.scopedProviderB = clockProvider;
    RepositoryProvider repositoryProvider = new RepositoryProvider(appDependencies);
    this.scopedProviderC = repositoryProvider;
    ApiProvider apiProvider = new ApiProvider(appDependencies);
    this.scopedProviderD = apiProvider;
    UserProvider userProvider = new UserProvider(appDependencies);
    this.scopedProviderE = userProvider;
    CacheProvider cacheProvider = new CacheProvider(appDependencies);
    this.scopedProviderF = cacheProvider;
    SettingsProvider settingsProvider = new SettingsProvider(appDependencies);
    this.scopedProviderG = settingsProvider;
    PrProvider prProvider = new PrProvider(appDependencies);
    this.scopedProviderH = prProvider;
    // Takes ItemsSource, FlagStore, FeatureFlags and Tracker through the providers, in that
    // argument order. The raw cast on the next line lets this object be stored in the
    // RobotOnOrderObserverImpl-typed field.
    ComponentFactory robotOnOrderObserverFactory = new ComponentFactory(cacheProvider, settingsProvider, localProvider, prProvider, 10);
    this.scopedProviderI = (Provider<RobotOnOrderObserverImpl>) (Provider) robotOnOrderObserverFactory;
    // Reads the shared instance from SingletonFactory's holder and passes it straight to
    // SwitchingProvider2.
    SingletonFactory singletonFactory = SingletonFactory.InstanceHolder.INSTANCE;
    // Combines FeatureFlags, DialogsRelayInteractor, SchedulerProvider, the singleton, TokenApi,
    // ContactAvailabilityChecker and the observer factory. As a result, the localProvider instance
    // is shared with the ComponentFactory.
    this.scopedProviderJ = (Provider<OrderIdStatusHandler>) (Provider) new SwitchingProvider2(localProvider, clockProvider, repositoryProvider, singletonFactory, apiProvider, userProvider, robotOnOrderObserverFactory, 5);
    fj.f_2.b_2 mapBuilder = fj.f_2.a(1);
    Provider<OrderIdStatusHandler> orderIdStatusHandlerProvider = this.scopedProviderJ;
    // The cast to fj.f_2 requires putAndBuild to return that type. Otherwise the constructor
    // throws ClassCastException with mapProvider already set but viewModelFactoryProvider still
    // unset.
    fj.f_2 viewModelProviders = (fj.f_2) (this.mapProvider = MapBindingHelper.putAndBuild(orderIdStatusHandlerProvider, "provider", mapBuilder.a, OrderIdStatusHandler.class, orderIdStatusHandlerProvider, mapBuilder));
    Provider provider = new ViewModelFactory(viewModelProviders);
    Object uninitialized = fj.c_2.c;
    // Wrap in a caching provider unless it already is one
    this.viewModelFactoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
  }

  /**
   * Fills presenter, router and analytics in that order; router receives an EventSink and
   * analytics a Tracker. Each value is fetched again on every call. A null from any source throws
   * NullPointerException with the given message, and any field assigned before it stays set.
   */
  @Override
  public void inject(HelpBottomSheetDialog dialog) {
    CombinedListener combinedListener = this.parentComponent.getCombinedListener();
    Objects.requireNonNull(combinedListener, "Cannot return null from a non-@Nullable component method");
    dialog.presenter = combinedListener;
    EventSink eventSink = this.appDependencies.eventSink();
    Objects.requireNonNull(eventSink, "Cannot return null from a non-@Nullable component method");
    dialog.router = eventSink;
    Tracker tracker = this.appDependencies.tracker();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    dialog.analytics = tracker;
  }

  /**
   * The target field names do not match the value types; for example, featureMediator receives a
   * CombinedListener. The pairing here is what each field actually gets. On a null, the fields
   * assigned earlier stay set, as above.
   */
  @Override
  public void inject(DialogsFragment fragment) {
    CombinedListener combinedListener = this.parentComponent.getCombinedListener();
    Objects.requireNonNull(combinedListener, "Cannot return null from a non-@Nullable component method");
    fragment.featureMediator = combinedListener;
    ActivityFragmentCallback activityFragmentCallback = this.appDependencies.activityFragmentCallback();
    Objects.requireNonNull(activityFragmentCallback, "Cannot return null from a non-@Nullable component method");
    fragment.toMapLayersPreferencesDialogRouter = activityFragmentCallback;
    AuthRouter authRouter = this.appDependencies.authRouter();
    Objects.requireNonNull(authRouter, "Cannot return null from a non-@Nullable component method");
    fragment.toPreOrdersDialogRouter = authRouter;
    PhotoModerationV2Router photoModerationV2Router = this.appDependencies.photoModerationV2Router();
    Objects.requireNonNull(photoModerationV2Router, "Cannot return null from a non-@Nullable component method");
    fragment.photoModerationV2Router = photoModerationV2Router;
    FragmentNavigator fragmentNavigator = this.appDependencies.fragmentNavigator();
    Objects.requireNonNull(fragmentNavigator, "Cannot return null from a non-@Nullable component method");
    fragment.choosePartnerRouter = fragmentNavigator;
    ResultCallback fragmentResultCallback = this.appDependencies.fragmentResultCallback();
    Objects.requireNonNull(fragmentResultCallback, "Cannot return null from a non-@Nullable component method");
    fragment.tariffsRouter = fragmentResultCallback;
    DialogLauncher dialogLauncher = this.appDependencies.dialogLauncher();
    Objects.requireNonNull(dialogLauncher, "Cannot return null from a non-@Nullable component method");
    fragment.dashboardRouter = dialogLauncher;
    ActivityResultHandler activityResultHandler = this.appDependencies.activityResultHandler();
    Objects.requireNonNull(activityResultHandler, "Cannot return null from a non-@Nullable component method");
    fragment.dialogsMenuHelpRouter = activityResultHandler;
    DialogHandler dialogHandler = this.appDependencies.dialogHandler();
    Objects.requireNonNull(dialogHandler, "Cannot return null from a non-@Nullable component method");
    fragment.belriNexPositionsRouter = dialogHandler;
    PermissionRequester permissionRequester = this.appDependencies.permissionRequester();
    Objects.requireNonNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    fragment.errorSwitchingRobotRouter = permissionRequester;
    // The only value here not taken from appDependencies or the parent. It comes through the
    // wrapper built in the constructor and is not null-checked in this method.
    fragment.viewModelFactory = this.viewModelFactoryProvider.get();
    FragmentDialogShower fragmentDialogShower = this.appDependencies.fragmentDialogShower();
    Objects.requireNonNull(fragmentDialogShower, "Cannot return null from a non-@Nullable component method");
    fragment.usefulInformationRouter = fragmentDialogShower;
    ShareLauncher shareLauncher = this.appDependencies.shareLauncher();
    Objects.requireNonNull(shareLauncher, "Cannot return null from a non-@Nullable component method");
    fragment.webViewRouter = shareLauncher;
    RationaleDialogShower rationaleDialogShower = this.appDependencies.rationaleDialogShower();
    Objects.requireNonNull(rationaleDialogShower, "Cannot return null from a non-@Nullable component method");
    fragment.runInBackgroundPermissionRationaleDialogRouter = rationaleDialogShower;
    DialogShower dialogShower = this.appDependencies.dialogShower();
    Objects.requireNonNull(dialogShower, "Cannot return null from a non-@Nullable component method");
    fragment.autostartPermissionMissingRationaleDialogRouter = dialogShower;
    // Written fully qualified because the simple name DialogShower already refers to
    // permissions.dialog.DialogShower in this file.
    documents.dialog.DialogShower documentsDialogShower = this.appDependencies.documentsDialogShower();
    Objects.requireNonNull(documentsDialogShower, "Cannot return null from a non-@Nullable component method");
    fragment.toFuelScreenRouter = documentsDialogShower;
    ActionHandler actionHandler = this.appDependencies.actionHandler();
    Objects.requireNonNull(actionHandler, "Cannot return null from a non-@Nullable component method");
    fragment.permissionsFlowRouter = actionHandler;
    DurationDialogLauncher durationDialogLauncher = this.appDependencies.durationDialogLauncher();
    Objects.requireNonNull(durationDialogLauncher, "Cannot return null from a non-@Nullable component method");
    fragment.blockingByMotivationRouter = durationDialogLauncher;
    FragmentFactory fragmentFactory = this.appDependencies.fragmentFactory();
    Objects.requireNonNull(fragmentFactory, "Cannot return null from a non-@Nullable component method");
    fragment.freightContractRouter = fragmentFactory;
    // Written fully qualified because the simple name ResultCallback is already imported from
    // app.fragmentresult.
    app.result.ResultCallback resultCallback = this.appDependencies.resultCallback();
    Objects.requireNonNull(resultCallback, "Cannot return null from a non-@Nullable component method");
    fragment.documentsRouter = resultCallback;
    FragmentProvider fragmentProvider = this.appDependencies.fragmentProvider();
    Objects.requireNonNull(fragmentProvider, "Cannot return null from a non-@Nullable component method");
    fragment.loyaltyProgramStatusRouter = fragmentProvider;
    ActiveOrderLauncher activeOrderLauncher = this.appDependencies.activeOrderLauncher();
    Objects.requireNonNull(activeOrderLauncher, "Cannot return null from a non-@Nullable component method");
    fragment.toRateClientDialogRouter = activeOrderLauncher;
    Navigator navigator = this.appDependencies.navigator();
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    fragment.addressSelectorRouter = navigator;
    RequisitesDialogLauncher requisitesDialogLauncher = this.appDependencies.requisitesDialogLauncher();
    Objects.requireNonNull(requisitesDialogLauncher, "Cannot return null from a non-@Nullable component method");
    fragment.requisitesBottomSheetRouter = requisitesDialogLauncher;
    // Written fully qualified because the simple name DialogLauncher is already imported from
    // app.dialog2.
    app.selfemployed.dialog.DialogLauncher blockingDialogLauncher = this.appDependencies.blockingDialogLauncher();
    Objects.requireNonNull(blockingDialogLauncher, "Cannot return null from a non-@Nullable component method");
    fragment.blockingSelfEmployedRouter = blockingDialogLauncher;
    // Read directly from appDependencies, the same accessor LocalProvider uses, rather than
    // through scopedProviderA.
    FeatureFlags featureFlags = this.appDependencies.featureFlags();
    Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
    fragment.features = featureFlags;
  }

  /**
   * Feeds SwitchingProvider2 with TokenApi. Every get() calls the accessor again and throws
   * NullPointerException instead of returning null; the other nested providers follow the same
   * rule.
   */
  public static final class ApiProvider implements Provider {
    public final AppDependencies appDependencies;

    public ApiProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Object get() {
      TokenApi tokenApi = this.appDependencies.tokenApi();
      Objects.requireNonNull(tokenApi, "Cannot return null from a non-@Nullable component method");
      return tokenApi;
    }
  }

  /**
   * Feeds ItemsSource to the ComponentFactory, fetching a fresh value on each get().
   */
  public static final class CacheProvider implements Provider {
    public final AppDependencies appDependencies;

    public CacheProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Object get() {
      ItemsSource itemsSource = this.appDependencies.itemsSource();
      Objects.requireNonNull(itemsSource, "Cannot return null from a non-@Nullable component method");
      return itemsSource;
    }
  }

  /**
   * Despite its name, it returns a DialogsRelayInteractor; that value goes to SwitchingProvider2.
   */
  public static final class ClockProvider implements Provider {
    public final AppDependencies appDependencies;

    public ClockProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Object get() {
      DialogsRelayInteractor dialogsRelayInteractor = this.appDependencies.dialogsRelayInteractor();
      Objects.requireNonNull(dialogsRelayInteractor, "Cannot return null from a non-@Nullable component method");
      return dialogsRelayInteractor;
    }
  }

  /**
   * Returns FeatureFlags and is the one provider passed to both the ComponentFactory and
   * SwitchingProvider2.
   */
  public static final class LocalProvider implements Provider {
    public final AppDependencies appDependencies;

    public LocalProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Object get() {
      FeatureFlags featureFlags = this.appDependencies.featureFlags();
      Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
      return featureFlags;
    }
  }

  /**
   * Returns the Tracker that the ComponentFactory receives as its fourth provider.
   */
  public static final class PrProvider implements Provider {
    public final AppDependencies appDependencies;

    public PrProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Object get() {
      Tracker tracker = this.appDependencies.tracker();
      Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
      return tracker;
    }
  }

  /**
   * Despite its name, it returns the SchedulerProvider that SwitchingProvider2 receives.
   */
  public static final class RepositoryProvider implements Provider {
    public final AppDependencies appDependencies;

    public RepositoryProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Object get() {
      SchedulerProvider schedulerProvider = this.appDependencies.schedulerProvider();
      Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
      return schedulerProvider;
    }
  }

  /**
   * Returns the FlagStore that the ComponentFactory receives as its second provider.
   */
  public static final class SettingsProvider implements Provider {
    public final AppDependencies appDependencies;

    public SettingsProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Object get() {
      FlagStore flagStore = this.appDependencies.flagStore();
      Objects.requireNonNull(flagStore, "Cannot return null from a non-@Nullable component method");
      return flagStore;
    }
  }

  /**
   * Returns the ContactAvailabilityChecker that SwitchingProvider2 receives as its sixth argument.
   */
  public static final class UserProvider implements Provider {
    public final AppDependencies appDependencies;

    public UserProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Object get() {
      ContactAvailabilityChecker contactAvailabilityChecker = this.appDependencies.contactAvailabilityChecker();
      Objects.requireNonNull(contactAvailabilityChecker, "Cannot return null from a non-@Nullable component method");
      return contactAvailabilityChecker;
    }
  }
}
