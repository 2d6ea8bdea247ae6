/*
 * Wires WilhelmActivity from a WilhelmDependencies source and a ListenerProvider. The constructor
 * wraps five dependency getters as providers, feeds them to a SwitchingProvider with selector 19
 * to supply ActiveOrderViewModel, registers that provider in a map keyed by the view model class
 * and builds a ViewModelFactory over the map. injectActivity then copies values into the
 * activity's fields, null-checking each one taken from deps or the listener and taking the factory
 * from viewModelFactory. The constructor must finish before injectActivity runs, since injection
 * reads viewModelFactory.
 */
package app.wilhelm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.callbacks.ValueProvider;
import app.chat.model.SwitchingProvider;
import app.insets.EdgeToEdgeHelper;
import app.listeners.ListenerProvider;
import app.ui.map.ActiveOrderViewModel;
import app.viewmodel2.ViewModelFactory;
import api.contract.ObservableStringStore;
import analytics4.Tracker;
import map.geometry.MapRouteController;
import schedulers.SchedulerProvider;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

public final class WilhelmComponent implements WilhelmInjector {
    /**
     * Read again on every injectActivity call and by each nested provider, so each getter runs
     * once per use.
     */
    public final WilhelmDependencies deps;
    /**
     * Only getCombinedListener() is used from it, to fill the activity's featureMediator.
     */
    public final ListenerProvider appComponent;
    /**
     * Despite the field names, these five providers deliver, in order, the SchedulerProvider,
     * ValueProvider, Tracker, MapRouteController and ObservableStringStore from deps.
     */
    public Provider<SchedulerProvider> apiProvider;
    public Provider<ValueProvider> prefsProvider;
    public Provider<Tracker> storageProvider;
    public Provider<MapRouteController> lifecycleProvider;
    public Provider<ObservableStringStore> contextProvider;
    public Provider<ActiveOrderViewModel> mapProvider;
    /**
     * The constructor puts one entry in this map, for ActiveOrderViewModel.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMap;
    /**
     * Assigned once in the constructor; injectActivity calls get() on it and does not null-check
     * the result.
     */
    public Provider<Factory> viewModelFactory;

    public WilhelmComponent(WilhelmDependencies deps, ListenerProvider appListener) {
        this.deps = deps;
        this.appComponent = appListener;

        // Each wrapper asks deps only at get() time, so a null getter result fails when a provider
        // is used, not during construction.
        this.apiProvider = new ApiProvider(deps);
        this.prefsProvider = new PrefsProvider(deps);
        this.storageProvider = new StorageProvider(deps);
        this.lifecycleProvider = new LifecycleProvider(deps);
        this.contextProvider = new ContextProvider(deps);

        // The double cast through raw Provider is unchecked, so if SwitchingProvider yields
        // something other than an ActiveOrderViewModel, the error appears only where the value is
        // used.
        this.mapProvider = (Provider<ActiveOrderViewModel>) (Provider) new SwitchingProvider(apiProvider, prefsProvider, storageProvider, lifecycleProvider, contextProvider, 19);

        fj.f_2.b_2 builder = fj.f_2.a(1);

        // A null mapProvider would throw NullPointerException with the message "provider" here,
        // before the map exists.
        builder.a.put(ActiveOrderViewModel.class, Objects.requireNonNull(mapProvider, "provider"));
        fj.f_2 viewModelMap = new fj.f_2(builder.a);

        this.viewModelFactoryMap = viewModelMap;
        // The raw Provider type lets the next line test for fj.c_2 before the value is stored.
        Provider provider = new ViewModelFactory(viewModelMap);
        // Wrap in a double-check provider unless it already is one
        this.viewModelFactory = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
    }

    @Override
    public void injectActivity(WilhelmActivity activity) {
        // A null from any getter throws NullPointerException at that line, leaving fields assigned
        // before it set and later ones untouched.
        activity.featureFlags = Objects.requireNonNull(deps.getFeatureFlags(), "Cannot return null from a non-@Nullable component method");
        activity.navigatorOption = Objects.requireNonNull(deps.getNavigatorOption(), "Cannot return null from a non-@Nullable component method");
        activity.routeProvider = Objects.requireNonNull(deps.getRouteProvider(), "Cannot return null from a non-@Nullable component method");
        activity.featureMediator = Objects.requireNonNull(appComponent.getCombinedListener(), "Cannot return null from a non-@Nullable component method");
        // The only value created here rather than supplied: each injection gets a fresh
        // EdgeToEdgeHelper.
        activity.edgeToEdgeHelper = new EdgeToEdgeHelper();
        activity.mapChangeListener = Objects.requireNonNull(deps.getMapChangeListener(), "Cannot return null from a non-@Nullable component method");
        activity.activeOrderRouter = Objects.requireNonNull(deps.getActiveOrderRouter(), "Cannot return null from a non-@Nullable component method");
        activity.permissionRequester = Objects.requireNonNull(deps.getPermissionRequester(), "Cannot return null from a non-@Nullable component method");
        activity.bottomSheetLauncher = Objects.requireNonNull(deps.getBottomSheetLauncher(), "Cannot return null from a non-@Nullable component method");
        activity.statusInfoRouter = Objects.requireNonNull(deps.getStatusInfoRouter(), "Cannot return null from a non-@Nullable component method");
        activity.robotsSelectorRouter = Objects.requireNonNull(deps.getActivityRequester(), "Cannot return null from a non-@Nullable component method");
        activity.toDialogsRouter = Objects.requireNonNull(deps.getFragmentIndexCallback(), "Cannot return null from a non-@Nullable component method");
        // Each injection calls get() anew; whether it returns the same Factory depends on the
        // wrapper chosen in the constructor.
        activity.viewModelFactory = viewModelFactory.get();
        activity.mainActivityDelegate = Objects.requireNonNull(deps.getScreenPresenter(), "Cannot return null from a non-@Nullable component method");
        activity.urlResolver = Objects.requireNonNull(deps.getUrlResolver(), "Cannot return null from a non-@Nullable component method");
        activity.activityFragmentCallback = Objects.requireNonNull(deps.getActivityFragmentCallback(), "Cannot return null from a non-@Nullable component method");
        activity.activityGalneTix = Objects.requireNonNull(deps.getActivityGalneTix(), "Cannot return null from a non-@Nullable component method");
        activity.activityTitledGalneTix = Objects.requireNonNull(deps.getActivityTitledGalneTix(), "Cannot return null from a non-@Nullable component method");
        activity.intentLauncher = Objects.requireNonNull(deps.getIntentLauncher(), "Cannot return null from a non-@Nullable component method");
        activity.contextInitializer = Objects.requireNonNull(deps.getContextInitializer(), "Cannot return null from a non-@Nullable component method");
        activity.navigator = Objects.requireNonNull(deps.getNavigator(), "Cannot return null from a non-@Nullable component method");
        activity.orderItemBinder = Objects.requireNonNull(deps.getOrderItemBinder(), "Cannot return null from a non-@Nullable component method");
        activity.fragmentCallback = Objects.requireNonNull(deps.getFragmentCallback(), "Cannot return null from a non-@Nullable component method");
        activity.preferenceSource = Objects.requireNonNull(deps.getPreferenceSource(), "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(deps.getDependency(), "Cannot return null from a non-@Nullable component method");
        // Calls the same deps.getTracker() that StorageProvider wraps, a second, separate call.
        activity.tracker = Objects.requireNonNull(deps.getTracker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each nested provider calls its deps getter on every get(), caches nothing, and throws
     * NullPointerException if the getter returns null.
     */
    public static final class ApiProvider implements Provider {
        public final WilhelmDependencies deps;
        public ApiProvider(WilhelmDependencies dep) { this.deps = dep; }

        @Override
        public Object get() {
            return Objects.requireNonNull(deps.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class PrefsProvider implements Provider {
        public final WilhelmDependencies deps;
        public PrefsProvider(WilhelmDependencies dep) { this.deps = dep; }

        @Override
        public Object get() {
            return Objects.requireNonNull(deps.getValueProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns a Tracker, not a storage object, whatever its name says; it is third in the
     * SwitchingProvider order.
     */
    public static final class StorageProvider implements Provider {
        public final WilhelmDependencies deps;
        public StorageProvider(WilhelmDependencies dep) { this.deps = dep; }

        @Override
        public Object get() {
            return Objects.requireNonNull(deps.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the MapRouteController, fourth in the SwitchingProvider order.
     */
    public static final class LifecycleProvider implements Provider {
        public final WilhelmDependencies deps;
        public LifecycleProvider(WilhelmDependencies dep) { this.deps = dep; }

        @Override
        public Object get() {
            return Objects.requireNonNull(deps.getMapRouteController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the ObservableStringStore, last of the five providers passed to SwitchingProvider.
     */
    public static final class ContextProvider implements Provider {
        public final WilhelmDependencies deps;
        public ContextProvider(WilhelmDependencies dep) { this.deps = dep; }

        @Override
        public Object get() {
            return Objects.requireNonNull(deps.getObservableStringStore(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
