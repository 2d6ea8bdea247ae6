package app.di11;

import android.content.Context;
import app.store.ApiClient;
import android.os.Build;
import androidx.fragment.app.Fragment;
import app.state4.FragmentNavigator;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import action.CommandDispatcher;
import app.dispatch2.ActionForwarder;
import app.dispatch2.ActionSorter;
import app.dispatch2.CategoryDispatcher;
import app.dispatch2.DispatchRouter;
import app.dispatch2.ModeEventDispatcher;
import app.dispatch2.MultiModeDispatcher;
import app.dispatch2.NavigationEventDispatcher;
import app.dispatch2.NavigatorEffects;
import app.dispatch2.SubscriptionRegistry;
import app.permission.IsCityNavigatorEnabledUseCase;
import app.permission.PermissionAvailability;
import app.alternative.AlternativeDialogFragment;
import partners.ui.AddPartnerBottomSheet;
import partners.ui.ConfirmSelectedPartnerFragment;
import app.flow.state.OrderState;
import app.listeners.CombinedListener;
import app.packages.PackageChecker;
import app.packages.PackageCheckerImpl;
import app.settings.AppSettings;
import app.viewmodel2.MapViewModelFactory;
import crash.CrashReporter;
import driver.session.BannerHost;
import channel.StringChannel;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import navigation.Router;
import routes.NavigationCommand;
import account.AccountRepository;
import api.logs.ProfileApi;
import app.di.serialization.StartWithIntentNavigator;
import app.driver.profile.ProfileCarsFragment;
import app.torch.Camera2TorchController;
import app.torch.LegacyTorchController;
import app.update.AppUpdateManager;
import app.analytics5.EventSink;
import app.providers.SignalSource;
import app.trigger.Trigger;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import driver.profiles.ui.ProfilesFragment;
import driver.session.DriverSessionManager;
import driver.session.OrderOfferManager;
import app.location3.LocationTracker;
import app.request.OrderRepository;
import profile.ProfileModule;
import resources2.ContextStringResolver;
import ru.zennomex.driver.screen.driverProfile.DriverProfilesActivity;
import ru.zennomex.driver.screen.order.orders.assigned.AssignedOrdersActivity;
import ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity;
import ru.zennomex.driver.screen.chat.dispatcher.ChatWithDispatcherActivity;
import ru.zennomex.driver.feature.diagnostics.DiagnosticsActivity;
import app.chat.DispatcherChatRepository;
import app.chat.RiderChatRepository;
import app.driver.gateway.ChatRepository;
import app.orderoffer.OrderOfferFragment;
import chat2.ChatFragment;
import offerdi.OrderOfferComponent;
import offerdi.OrderOfferComponentFactory;
import offerdi.OrderOfferDependencies;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.screen.order.accepted.client_tracking_coordinates.DriveUpToClientActivity;
import ru.zennomex.driver.screen.image_viewer.ImageViewerActivity;
import ru.zennomex.driver.screen.info_message.InfoMessageActivity;
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity;
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity;
import ru.zennomex.driver.screen.register.policy.RegisterPolicyActivity;
import ru.zennomex.driver.screen.web.AnalyticsJavascriptInterface;
import ru.zennomex.driver.screen.web.SetWebViewCookiesUseCaseImpl;
import app.factory2.DriverSettings;
import app.zennerex.ZenneRexSourceImpl;
import driver.contracts.ChangeRequestFactory;
import driver.session.ResponseHandler;

/**
 * The application component as the driver screens read it (MainApplication.appComponent): the
 * application graph's context and schedulers, the dependencies it hands the screens
 * (parentComponent) and the factories they build their view models and checks with.
 */
public abstract class DriverAppComponent implements SchedulerProviderOwner {
    public final DriverAppComponent self = this;

    public final DriverAppDependencies parentComponent;

    /** The graph's view models by class, filled as the graph is built. */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    /** One view model factory over the graph's view models. */
    public final Provider<ViewModelProvider.Factory> viewModelStoreProvider;

    /** Tells whether a package (a navigator app) is installed. */
    public final Provider<PackageChecker> installCheckerProvider = () -> new PackageCheckerImpl(getAppContext());

    /** The screens' result and listener bus over the main screen's registries (app.dispatch2), as InitializersComponent's set. */
    public final CombinedListener mediatorApi = new CommandDispatcher(registries());

    /**
     * One registry of each kind that InitializersComponent's set provides. CommandDispatcher hands an action to the
     * first that accepts it. NavigatorEffects reads the city navigator's availability when an event comes.
     */
    private Set<SubscriptionRegistry> registries() {
        Set<SubscriptionRegistry> registries = new LinkedHashSet<>();
        PermissionAvailability cityNavigator =
                () -> new IsCityNavigatorEnabledUseCase(parentComponent.getFeatureFlags(), createOrderStorage()).isAvailable();
        for (int kind = 0; kind < 3; kind++) {
            registries.add(new NavigatorEffects(cityNavigator, kind));
        }
        for (int kind = 0; kind < 4; kind++) {
            registries.add(new DispatchRouter(kind));
            registries.add(new ActionSorter(kind));
            registries.add(new ActionForwarder(kind));
            registries.add(new CategoryDispatcher(kind));
            registries.add(new ModeEventDispatcher(kind));
        }
        for (int mode = 0; mode < 5; mode++) {
            registries.add(new MultiModeDispatcher(mode));
        }
        registries.add(new NavigationEventDispatcher());
        // dialogs menu: the help sheet's diagnostics request.
        registries.add(new diagnostics.DiagnosticsFeature.Router());
        // The pre-orders button's press.
        registries.add(new menu.MenuFeature.Router());
        return registries;
    }

    /** The error reporter that the navigator settings screens request. */
    public final Provider<CrashReporter> errorProvider = CrashReporter::new;

    /** The application's core values as the web pages read them (WebFragment): parentComponent under that name. */
    public final DriverAppDependencies coreComponent;

    public final Provider<DriverSessionManager> driverSessionManagerProvider = this::getDriverSessionManager;

    /** The ids of the orders to open as the active order, which the pre-orders screen writes (PreOrdersFragment). */
    public final Provider<StringChannel> earningsProvider = this::getOpenActiveOrder;

    /**
     * The assigned orders list's router (AssignedOrdersFragment): a picked order goes to the screens' mediator as
     * OrderState.OrderSelected, which the pre-orders sheet opens once it hides (PreOrdersFragment); back dismisses it.
     * Not named getRouter(): the component already has Navigable's.
     */
    public final Router ordersRouter = new Router() {
        @Override
        public void navigate(Object screen) {
            mediatorApi.onResult(new OrderState.OrderSelected(((NavigationCommand.OrderSelected) screen).getOrderId()));
        }

        @Override
        public void back() {
            mediatorApi.onResult(OrderState.OrderDismissed.INSTANCE);
        }
    };

    /** The assigned orders list's collaborators (AssignedOrdersFragment builds its presenter from them). */
    public final Provider<OrderRepository> orderRepositoryProvider = this::orderRepository;
    public final Provider<LocationTracker> locationTrackerProvider = this::locationTracker;
    public final Provider<OrderOfferManager> orderOfferManagerProvider = this::orderOfferManager;

    /** The dashboard menu's (DashboardMenuFragment) collaborators: the screens' mediator, the menu's assigned-orders press, the support log. */
    public CombinedListener featureMediator() {
        return mediatorApi;
    }

    private final Trigger menuAssignedOrdersPressed = new SignalSource();
    public final Provider<Trigger> cyProvider = () -> menuAssignedOrdersPressed;
    public final Provider<EventSink> orderHistoryProvider = this::getSupportLog;

    public abstract EventSink getSupportLog();

    /** The in-app update check, one for each screen, as the activities' injectors build it. */
    public AppUpdateManager getUpdateManager() {
        return new AppUpdateManager(getAppContext());
    }

    /** The driver's settings over the common preferences. */
    public final Provider<DriverSettings> driverSettingsProvider;

    /** The web pages' analytics bridge, one for each page. */
    public final Provider<AnalyticsJavascriptInterface> analyticsJavascriptInterfaceProvider;

    /** The choose-partner sheet's navigator that the app links' partner route dismisses (AppLinksActivity). */
    public final Provider<FragmentNavigator> orderSourceProvider = this::fragmentNavigator;

    /** The choose-partner sheet's navigator (fenvatix.FenvaTixNavigator), as the dialogs menu gets it. */
    public abstract FragmentNavigator fragmentNavigator();

    /**
     * The driver order screens' injector factory, as the activities' factories below;
     * OrderQrCodeBillFragment reads it on attach. The screen has no injected fields, so its injector
     * sets nothing.
     */
    public final AndroidInjector.Factory<Fragment> driverOrderSubComponentFactory = instance -> fragment -> { };

    protected DriverAppComponent(DriverAppDependencies parentComponent) {
        this.parentComponent = parentComponent;
        this.coreComponent = parentComponent;
        this.driverSettingsProvider = () -> new DriverSettings(parentComponent.keyValueStorage());
        this.analyticsJavascriptInterfaceProvider = () -> new AnalyticsJavascriptInterface(parentComponent.gson());
        MapViewModelFactory factory = new MapViewModelFactory(viewModels);
        this.viewModelStoreProvider = () -> factory;
    }

    public abstract Context getAppContext();

    /** The navigator apps: the chosen one, the installed ones and the Yandex redirects. */
    public abstract BannerHost createLocationSync();

    /** The app's settings over the shared key-value storage. */
    public abstract AppSettings createOrderStorage();

    /** The alternatives sheet builds its view model with the graph's factory. */
    public void inject(AlternativeDialogFragment fragment) {
        fragment.viewModelFactory = viewModelStoreProvider.get();
    }

    /** The choose-partner sheet builds its view model with the graph's factory and restarts at the start screen. */
    public void inject(AddPartnerBottomSheet sheet) {
        sheet.viewModelFactory = viewModelStoreProvider.get();
        sheet.toStartActivityRouter = new StartWithIntentNavigator();
    }

    /** The partner confirm step posts its error notification through the screens' mediator. */
    public void inject(ConfirmSelectedPartnerFragment fragment) {
        fragment.featureMediator = mediatorApi;
    }

    /** The signed-in driver's session. */
    public abstract DriverSessionManager getDriverSessionManager();

    public abstract OrderRepository orderRepository();

    public abstract LocationTracker locationTracker();

    /** The active orders' repository, which the assigned orders list hands its presenter (AssignedOrdersFragment). */
    public abstract ApiClient activeOrderRepository();

    public abstract OrderOfferManager orderOfferManager();

    public abstract StringChannel getOpenActiveOrder();

    /** The driver's account. */
    public abstract AccountRepository getRemoteConfig();

    /** The V2 driver server's profile calls (changeProfile). */
    public abstract ProfileApi getProfileApi();

    // What the web pages (WebFragment) read besides coreComponent.
    /** The app's URLs that the web pages open. */
    public abstract ZenneRexSourceImpl zenneRexSource();

    /** Sets the driver's cookies on the web pages' URL. */
    public abstract SetWebViewCookiesUseCaseImpl setWebViewCookiesUseCase();

    /** Maps the server's answers and errors. */
    public abstract ResponseHandler responseManager();

    /** Asks for a permission (the camera, when a page picks a photo). */
    public abstract ChangeRequestFactory requestPermissionWithFlowUseCase();

    /** The driver server's chat calls (the rider's and the dispatcher's chats). */
    public abstract ChatRepository chatRepository();

    /** What DriveUpToClientActivity (the rider is told the car is near) is injected with. */
    public abstract void injectDriveUpToClientActivity(DriveUpToClientActivity activity);

    /** dagger.android's injector of DriveUpToClientActivity (ModuleInstanceProviderE makes it). */
    public static final class DriveUpToClientSubcomponentFactory implements AndroidInjector.Factory<DriveUpToClientActivity> {
        private final DriverAppComponent parent;

        public DriveUpToClientSubcomponentFactory(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<DriveUpToClientActivity> create(DriveUpToClientActivity instance) {
            return parent::injectDriveUpToClientActivity;
        }
    }

    /** What GpsPackService (the location service) is injected with. */
    public abstract void injectGpsPackService(ru.zennomex.driver.gps.pack.GpsPackService service);

    /** What OrderOfferActivity (the order offer) is injected with. */
    public abstract void injectOrderOfferActivity(OrderOfferActivity activity);

    /** dagger.android's injector of OrderOfferActivity (ModuleInstanceProviderI makes it). */
    public static final class OrderOfferActivityInjectorFactory implements AndroidInjector.Factory<OrderOfferActivity> {
        private final DriverAppComponent parent;

        public OrderOfferActivityInjectorFactory(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<OrderOfferActivity> create(OrderOfferActivity instance) {
            return parent::injectOrderOfferActivity;
        }
    }

    /** What OrderChangesActivity (an order changed by the dispatcher) is injected with. */
    public abstract void injectOrderChangesActivity(OrderChangesActivity activity);

    /** dagger.android's injector of OrderChangesActivity (OrderChangesActivityInjectorProvider makes it). */
    public static final class OrderChangesActivityInjectorFactory implements AndroidInjector.Factory<OrderChangesActivity> {
        private final DriverAppComponent parent;

        public OrderChangesActivityInjectorFactory(DriverAppComponent parent) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<OrderChangesActivity> create(OrderChangesActivity instance) {
            return parent::injectOrderChangesActivity;
        }
    }

    /** dagger.android's injector of GpsPackService (GpsPackServiceInjectorProvider makes it). */
    public static final class GpsPackServiceInjectorFactory implements AndroidInjector.Factory<ru.zennomex.driver.gps.pack.GpsPackService> {
        private final DriverAppComponent parent;

        public GpsPackServiceInjectorFactory(DriverAppComponent parent) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<ru.zennomex.driver.gps.pack.GpsPackService> create(ru.zennomex.driver.gps.pack.GpsPackService instance) {
            return parent::injectGpsPackService;
        }
    }

    /** What OrderOnWayService (the start-move widget over other apps) is injected with. */
    public abstract void injectOrderOnWayService(ru.zennomex.driver.screen.order.ow.OrderOnWayService service);

    /** dagger.android's injector of OrderOnWayService (OrderOnWayServiceInjectorProvider makes it). */
    public static final class OrderOnWayServiceInjectorFactory implements AndroidInjector.Factory<ru.zennomex.driver.screen.order.ow.OrderOnWayService> {
        private final DriverAppComponent parent;

        public OrderOnWayServiceInjectorFactory(DriverAppComponent parent) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<ru.zennomex.driver.screen.order.ow.OrderOnWayService> create(ru.zennomex.driver.screen.order.ow.OrderOnWayService instance) {
            return parent::injectOrderOnWayService;
        }
    }

    /** dagger.android's injector of RegisterPolicyActivity (the policy screen): the base activity's account, update check and session. */
    public static final class RegisterPolicyActivityInjectorFactory implements AndroidInjector.Factory<RegisterPolicyActivity> {
        private final DriverAppComponent parent;

        public RegisterPolicyActivityInjectorFactory(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<RegisterPolicyActivity> create(RegisterPolicyActivity instance) {
            return activity -> {
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
                activity.networkStatus = parent.getRemoteConfig();
                activity.resultHandler = new AppUpdateManager(parent.getAppContext());
                activity.router = parent.getDriverSessionManager();
            };
        }
    }

    /** dagger.android's injector of ImageViewerActivity (the chat's image viewer): the base activity's account, update check and session. */
    public static final class ImageViewerActivityInjectorFactory implements AndroidInjector.Factory<ImageViewerActivity> {
        private final DriverAppComponent parent;

        public ImageViewerActivityInjectorFactory(DriverAppComponent parent) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<ImageViewerActivity> create(ImageViewerActivity instance) {
            return activity -> {
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
                activity.networkStatus = parent.getRemoteConfig();
                activity.resultHandler = new AppUpdateManager(parent.getAppContext());
                activity.router = parent.getDriverSessionManager();
            };
        }
    }

    /** dagger.android's injector of InfoMessageActivity (the dispatcher's info message): the base activity's gate and settings, and Gson for the message. */
    public static final class InfoMessageSubcomponentFactory implements AndroidInjector.Factory<InfoMessageActivity> {
        private final DriverAppComponent parent;

        public InfoMessageSubcomponentFactory(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<InfoMessageActivity> create(InfoMessageActivity instance) {
            return activity -> {
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
                activity.flashlight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new Camera2TorchController(parent.getAppContext()) : new LegacyTorchController();
                activity.applicationPreferences = parent.createOrderStorage();
                activity.gson = parent.parentComponent.gson();
            };
        }
    }

    /** dagger.android's factory of DriverProfilesActivity's subcomponent (ModuleInstanceProviderJ makes it). */
    public static final class DriverProfilesActivityInjectorFactory implements AndroidInjector.Factory<DriverProfilesActivity> {
        private final DriverAppComponent parent;
        private final ProfileModule module;

        public DriverProfilesActivityInjectorFactory(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
            this.module = module;
        }

        @Override
        public AndroidInjector<DriverProfilesActivity> create(DriverProfilesActivity instance) {
            return new DriverProfilesActivitySubcomponent(parent, module);
        }
    }

    /**
     * dagger.android's subcomponent of DriverProfilesActivity: injects the activity and hands it the
     * injector of its two fragments, the profiles list and the chosen profile's cars.
     */
    public static final class DriverProfilesActivitySubcomponent implements AndroidInjector<DriverProfilesActivity> {
        public final DriverAppComponent parent;
        public final ProfileModule module;

        public DriverProfilesActivitySubcomponent(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
            this.module = module;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void inject(DriverProfilesActivity activity) {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
            fragments.put(ProfilesFragment.class, (Provider) new DriverProfilesFragmentInjectorProvider(this));
            fragments.put(ProfileCarsFragment.class, (Provider) new ProfileFragmentInjectorProvider(this));
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragments, Collections.emptyMap());
            activity.gson = parent.parentComponent.getGson();
            activity.networkStatus = parent.getRemoteConfig();
            activity.resultHandler = new AppUpdateManager(parent.getAppContext());
            activity.router = parent.getDriverSessionManager();
        }

        /** Injects the profiles list. */
        public static final class DriverProfilesFragmentInjectorFactory implements AndroidInjector.Factory<ProfilesFragment> {
            private final DriverAppComponent parent;

            public DriverProfilesFragmentInjectorFactory(DriverAppComponent parent, ProfileModule module) {
                this.parent = parent;
            }

            @Override
            public AndroidInjector<ProfilesFragment> create(ProfilesFragment instance) {
                return fragment -> {
                    fragment.viewModelFactory = parent.viewModelStoreProvider.get();
                    fragment.gson = parent.parentComponent.getGson();
                    fragment.toStartActivityRouter = new StartWithIntentNavigator();
                };
            }
        }

        /** Injects the list of the chosen profile's cars. */
        public static final class ProfileFragmentInjectorFactory implements AndroidInjector.Factory<ProfileCarsFragment> {
            private final DriverAppComponent parent;

            public ProfileFragmentInjectorFactory(DriverAppComponent parent, ProfileModule module) {
                this.parent = parent;
            }

            @Override
            public AndroidInjector<ProfileCarsFragment> create(ProfileCarsFragment instance) {
                return fragment -> {
                    fragment.viewModelFactory = parent.viewModelStoreProvider.get();
                    fragment.toStartActivityRouter = new StartWithIntentNavigator();
                    fragment.resources = new ContextStringResolver(parent.getAppContext());
                };
            }
        }
    }

    /** The base activity's account, update check and session, as every BaseInjectedActivity is injected. */
    private void injectBaseInjectedActivity(app.lifecycle2.BaseInjectedActivity activity, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments) {
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragments, Collections.emptyMap());
        activity.networkStatus = getRemoteConfig();
        activity.resultHandler = new AppUpdateManager(getAppContext());
        activity.router = getDriverSessionManager();
    }

    /** dagger.android's injector of AssignedOrdersActivity (the assigned orders list): the base activity's fields. */
    public static final class AssignedOrdersActivityInjectorFactory implements AndroidInjector.Factory<AssignedOrdersActivity> {
        private final DriverAppComponent parent;

        public AssignedOrdersActivityInjectorFactory(DriverAppComponent parent) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<AssignedOrdersActivity> create(AssignedOrdersActivity instance) {
            return activity -> parent.injectBaseInjectedActivity(activity, Collections.emptyMap());
        }
    }

    /** dagger.android's injector of DiagnosticsActivity (ModuleInstanceProviderA makes it): the screen has no injected fields. */
    public static final class DiagnosticsActivityInjectorFactory implements AndroidInjector.Factory<DiagnosticsActivity> {
        public DiagnosticsActivityInjectorFactory(DriverAppComponent parent, ProfileModule module) {
        }

        @Override
        public AndroidInjector<DiagnosticsActivity> create(DiagnosticsActivity instance) {
            return activity -> { };
        }
    }

    /** The chat fragment's view model factory (the rider's and the dispatcher's chats show the same fragment). */
    private void injectChatFragment(ChatFragment fragment) {
        fragment.androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
        fragment.viewModelFactory = viewModelStoreProvider.get();
    }

    /** dagger.android's factory of ChatWithDispatcherActivity's subcomponent (ModuleInstanceProviderF makes it). */
    public static final class ChatWithDispatcherSubcomponentFactory implements AndroidInjector.Factory<ChatWithDispatcherActivity> {
        private final DriverAppComponent parent;
        private final ProfileModule module;

        public ChatWithDispatcherSubcomponentFactory(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
            this.module = module;
        }

        @Override
        public AndroidInjector<ChatWithDispatcherActivity> create(ChatWithDispatcherActivity instance) {
            return new ChatWithDispatcherSubcomponent(parent, module);
        }
    }

    /**
     * dagger.android's subcomponent of the dispatcher chat: the activity's view model factory and chat
     * repository, and the injector of its chat fragment.
     */
    public static final class ChatWithDispatcherSubcomponent implements AndroidInjector<ChatWithDispatcherActivity> {
        public final DriverAppComponent parent;
        public final ProfileModule module;

        public ChatWithDispatcherSubcomponent(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
            this.module = module;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void inject(ChatWithDispatcherActivity activity) {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
            fragments.put(ChatFragment.class, (Provider) new ChatWithDispatcherFragmentInjectorProvider(this));
            parent.injectBaseInjectedActivity(activity, fragments);
            activity.viewModelFactory = parent.viewModelStoreProvider.get();
            activity.dispatcherChatRepository = new DispatcherChatRepository(parent.schedulerProvider(), parent.chatRepository());
        }

        /** Injects the dispatcher chat's fragment. */
        public static final class ChatWithDispatcherFragmentInjectorFactory implements AndroidInjector.Factory<ChatFragment> {
            private final DriverAppComponent parent;

            public ChatWithDispatcherFragmentInjectorFactory(DriverAppComponent parent, ProfileModule module) {
                this.parent = parent;
            }

            @Override
            public AndroidInjector<ChatFragment> create(ChatFragment instance) {
                return parent::injectChatFragment;
            }
        }
    }

    /**
     * dagger.android's subcomponent of the rider chat: the activity's view model factory and rider chat
     * repository, and the injector of its chat fragment.
     */
    public static final class ChatWithRiderActivitySubcomponent implements AndroidInjector<ChatWithRiderActivity> {
        public final DriverAppComponent parent;
        public final ProfileModule module;

        public ChatWithRiderActivitySubcomponent(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
            this.module = module;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void inject(ChatWithRiderActivity activity) {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
            fragments.put(ChatFragment.class, (Provider) new ChatFragmentInjectorProvider(this));
            parent.injectBaseInjectedActivity(activity, fragments);
            activity.viewModelFactory = parent.viewModelStoreProvider.get();
            activity.riderChatRepository = new RiderChatRepository(parent.chatRepository(), parent.schedulerProvider());
        }

        /** Injects the rider chat's fragment. */
        public static final class ChatFragmentInjectorFactory implements AndroidInjector.Factory<ChatFragment> {
            private final DriverAppComponent parent;

            public ChatFragmentInjectorFactory(DriverAppComponent parent, ProfileModule module) {
                this.parent = parent;
            }

            @Override
            public AndroidInjector<ChatFragment> create(ChatFragment instance) {
                return parent::injectChatFragment;
            }
        }
    }

    /**
     * dagger.android's subcomponent of the order offer: the activity as OrderOfferActivityInjectorFactory
     * injects it, and the injector of its offer fragment.
     */
    public static final class OrderOfferActivitySubcomponent implements AndroidInjector<OrderOfferActivity> {
        public final DriverAppComponent parent;
        public final ProfileModule module;

        public OrderOfferActivitySubcomponent(DriverAppComponent parent, ProfileModule module) {
            this.parent = parent;
            this.module = module;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void inject(OrderOfferActivity activity) {
            parent.injectOrderOfferActivity(activity);
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
            fragments.put(OrderOfferFragment.class, (Provider) new OrderOfferFragmentInjectorProvider(this));
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragments, Collections.emptyMap());
        }

        /** Injects the offer fragment through the offer screen's own graph (OrderOfferComponent), as the fragment does on attach. */
        public static final class OrderOfferFragmentInjectorFactory implements AndroidInjector.Factory<OrderOfferFragment> {
            private final DriverAppComponent parent;

            public OrderOfferFragmentInjectorFactory(DriverAppComponent parent, ProfileModule module) {
                this.parent = parent;
            }

            @Override
            public AndroidInjector<OrderOfferFragment> create(OrderOfferFragment instance) {
                return fragment -> {
                    HasComponentDependencies<?> application = (HasComponentDependencies<?>) parent.getAppContext().getApplicationContext();
                    OrderOfferDependencies dependencies = (OrderOfferDependencies) application.getApplicationDependency();
                    application.getComponentHolder().getComponent(OrderOfferComponent.class, new OrderOfferComponentFactory(dependencies))
                            .inject(fragment);
                };
            }
        }
    }
}
