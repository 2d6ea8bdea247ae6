/*
 * Builds one of two objects on each get() from nineteen providers held in fixed slots. The
 * constructor stores provider through provider19 in the same nineteen fields whatever the mode.
 * get() then calls every slot once, in slot order, and passes the values to either
 * EnvironmentChecker or NavigationRoutePresenter. Field names and declared types follow the
 * EnvironmentChecker layout; in the other mode the same slots carry different types, which get()
 * casts through Object. Nothing is cached, so every get() creates a new object and asks all
 * nineteen providers again.
 */
package app.flash.factory;

import analytics4.Tracker;
import app.devicestatus.AudioContext;
import app.devicestatus.BackgroundDataChecker;
import app.devicestatus.BatteryOptimizationChecker;
import app.devicestatus.ContextOwner;
import app.devicestatus.ContextOwnerQuaternary;
import app.devicestatus.ContextOwnerQuinary;
import app.devicestatus.ContextOwnerSecondary;
import app.devicestatus.ContextOwnerSenary;
import app.devicestatus.ContextOwnerTertiary;
import orderfilter.OrderFilterHelper;
import app.devicestatus.LocationServicesChecker;
import app.devicestatus.NavigationAppSettings;
import app.devicestatus.NotificationChannelsChecker;
import app.devicestatus.OemBrandRestrictions;
import app.devicestatus.PermissionContext;
import app.devicestatus.MapScreenPresenter;
import app.devicestatus.VolumeChecker;
import app.diagnostics2.NetworkDiagnostics;
import app.factory4.RouteController;
import app.factory4.TrafficColorMapper;
import app.features4.FeatureFlags;
import app.listeners.CombinedListener;
import app.map.MapContextProvider;
import app.map.action.NavigationRoutePresenter;
import app.navigation2.CameraBehaviourController;
import app.navigation2.NavigationListener;
import app.navigation2.RoutePointFilter;
import app.setting.IntSetting;
import app.setting.ObjectSetting;
import javax.inject.Provider;
import location.LocationProvider2;
import map.geometry.MapEventListener;
import map.geometry.MapLifecycleListener;
import map.geometry.MapSizeListener;
import navigation.distance.DistanceFormatter;
import navigation.distance.ManeuverInstructionMapper;
import schedulers.SchedulerProvider;

/**
 * Shared factory for two components; {@code mode} 0 builds a {@link EnvironmentChecker} (the device checks),
 * any other value builds a {@link NavigationRoutePresenter} from the same providers.
 */
public final class SwitchingComponentFactory implements fj.d_2 {
    /**
     * Read only by get(). 0 selects EnvironmentChecker; every other value, negative included,
     * selects NavigationRoutePresenter. The constructor stores the same fields either way.
     */
    public final int mode;

    /**
     * Slot 1: AudioContext in mode 0, LocationProvider2 otherwise.
     */
    public final Provider<AudioContext> audioContextProvider;

    /**
     * Slot 2: BackgroundDataChecker in mode 0, ObjectSetting otherwise.
     */
    public final Provider<BackgroundDataChecker> backgroundDataCheckerProvider;

    /**
     * Slot 3: VolumeChecker in mode 0, MapContextProvider otherwise.
     */
    public final Provider<VolumeChecker> volumeCheckerProvider;

    /**
     * Slot 4: NotificationChannelsChecker in mode 0, IntSetting otherwise.
     */
    public final Provider<NotificationChannelsChecker> notificationChannelsCheckerProvider;

    /**
     * Slot 5: an OrderFilterHelper in mode 0, SchedulerProvider otherwise. It shares its declared
     * type with slot 11, so the compiler cannot catch the two being swapped.
     */
    public final Provider<OrderFilterHelper> deviceCheckerProvider;

    /**
     * Slot 6: LocationServicesChecker in mode 0, FeatureFlags otherwise.
     */
    public final Provider<LocationServicesChecker> locationServicesCheckerProvider;

    /**
     * Slot 7: ContextOwner in mode 0, MapEventListener otherwise.
     */
    public final Provider<ContextOwner> contextOwnerProvider;

    /**
     * Slot 8: ContextOwnerQuaternary in mode 0, RoutePointFilter otherwise.
     */
    public final Provider<ContextOwnerQuaternary> contextOwnerQuaternaryProvider;

    /**
     * Slot 9: ContextOwnerQuinary in mode 0, ManeuverInstructionMapper otherwise.
     */
    public final Provider<ContextOwnerQuinary> contextOwnerQuinaryProvider;

    /**
     * Slot 10: ContextOwnerSenary in mode 0, TrafficColorMapper otherwise.
     */
    public final Provider<ContextOwnerSenary> contextOwnerSenaryProvider;

    /**
     * Slot 11: the second OrderFilterHelper in mode 0, RouteController otherwise.
     */
    public final Provider<OrderFilterHelper> diagnosticsSourceProvider;

    /**
     * Slot 12: ContextOwnerSecondary in mode 0, Tracker otherwise.
     */
    public final Provider<ContextOwnerSecondary> contextOwnerSecondaryProvider;

    /**
     * Slot 13: ContextOwnerTertiary in mode 0, CombinedListener otherwise.
     */
    public final Provider<ContextOwnerTertiary> contextOwnerTertiaryProvider;

    /**
     * Slot 14: NavigationAppSettings in mode 0, MapLifecycleListener otherwise.
     */
    public final Provider<NavigationAppSettings> navigationAppSettingsProvider;

    /**
     * Slot 15: BatteryOptimizationChecker in mode 0, MapSizeListener otherwise.
     */
    public final Provider<BatteryOptimizationChecker> batteryOptimizationCheckerProvider;

    /**
     * Slot 16: NetworkDiagnostics in mode 0, CameraBehaviourController otherwise.
     */
    public final Provider<NetworkDiagnostics> networkDiagnosticsProvider;

    /**
     * Slot 17: a MapScreenPresenter in mode 0, NavigationListener otherwise.
     */
    public final Provider<MapScreenPresenter> systemServiceCheckerProvider;

    /**
     * Slot 18: OemBrandRestrictions in mode 0, DistanceFormatter otherwise.
     */
    public final Provider<OemBrandRestrictions> oemBrandRestrictionsProvider;

    /**
     * Slot 19: PermissionContext in mode 0, ru.alneria.sdk.Context otherwise.
     */
    public final Provider<PermissionContext> permissionContextProvider;

    /**
     * Takes raw Provider parameters, so the compiler checks none of them against the field types.
     * Callers must pass them in the slot order listed on the fields, and the trailing int becomes
     * mode.
     */
    public SwitchingComponentFactory(Provider provider,
                                     Provider provider2, Provider provider3,
                                     Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8,
                                     Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, int i) {
        mode = i;
        switch (i) {
            case 0:
                audioContextProvider = provider;
                backgroundDataCheckerProvider = provider2;
                volumeCheckerProvider = provider3;
                notificationChannelsCheckerProvider = provider4;
                deviceCheckerProvider = provider5;
                locationServicesCheckerProvider = provider6;
                contextOwnerProvider = provider7;
                contextOwnerQuaternaryProvider = provider8;
                contextOwnerQuinaryProvider = provider9;
                contextOwnerSenaryProvider = provider10;
                diagnosticsSourceProvider = provider11;
                contextOwnerSecondaryProvider = provider12;
                contextOwnerTertiaryProvider = provider13;
                navigationAppSettingsProvider = provider14;
                batteryOptimizationCheckerProvider = provider15;
                networkDiagnosticsProvider = provider16;
                systemServiceCheckerProvider = provider17;
                oemBrandRestrictionsProvider = provider18;
                permissionContextProvider = provider19;
                return;
            default:
                audioContextProvider = provider;
                backgroundDataCheckerProvider = provider2;
                volumeCheckerProvider = provider3;
                notificationChannelsCheckerProvider = provider4;
                deviceCheckerProvider = provider5;
                locationServicesCheckerProvider = provider6;
                contextOwnerProvider = provider7;
                contextOwnerQuaternaryProvider = provider8;
                contextOwnerQuinaryProvider = provider9;
                contextOwnerSenaryProvider = provider10;
                diagnosticsSourceProvider = provider11;
                contextOwnerSecondaryProvider = provider12;
                contextOwnerTertiaryProvider = provider13;
                navigationAppSettingsProvider = provider14;
                batteryOptimizationCheckerProvider = provider15;
                networkDiagnosticsProvider = provider16;
                systemServiceCheckerProvider = provider17;
                oemBrandRestrictionsProvider = provider18;
                permissionContextProvider = provider19;
        }
    }

    @Override
    public Object get() {
        // Every provider is asked before any constructor runs, so an exception from one get()
        // stops the build with no object created.
        switch (mode) {
            case 0: {
                // The values are fetched in slot order and reordered in the constructor call
                // below. For example, the first EnvironmentChecker argument is slot 19, the third
                // is slot 1, and slots 5 and 11 go to positions 13 and 16.
                AudioContext audioContext = audioContextProvider.get();
                BackgroundDataChecker backgroundDataChecker = backgroundDataCheckerProvider.get();
                VolumeChecker volumeChecker = volumeCheckerProvider.get();
                NotificationChannelsChecker notificationChannelsChecker = notificationChannelsCheckerProvider.get();
                OrderFilterHelper deviceChecker = deviceCheckerProvider.get();
                LocationServicesChecker locationServicesChecker = locationServicesCheckerProvider.get();
                ContextOwner contextOwner = contextOwnerProvider.get();
                ContextOwnerQuaternary contextOwnerQuaternary = contextOwnerQuaternaryProvider.get();
                ContextOwnerQuinary contextOwnerQuinary = contextOwnerQuinaryProvider.get();
                ContextOwnerSenary contextOwnerSenary = contextOwnerSenaryProvider.get();
                OrderFilterHelper diagnosticsSource = diagnosticsSourceProvider.get();
                ContextOwnerSecondary contextOwnerSecondary = contextOwnerSecondaryProvider.get();
                ContextOwnerTertiary contextOwnerTertiary = contextOwnerTertiaryProvider.get();
                NavigationAppSettings navigationAppSettings = navigationAppSettingsProvider.get();
                BatteryOptimizationChecker batteryOptimizationChecker = batteryOptimizationCheckerProvider.get();
                NetworkDiagnostics networkDiagnostics = networkDiagnosticsProvider.get();
                MapScreenPresenter systemServiceChecker = systemServiceCheckerProvider.get();
                OemBrandRestrictions oemBrandRestrictions = oemBrandRestrictionsProvider.get();
                PermissionContext permissionContext = permissionContextProvider.get();
                // The arguments go to EnvironmentChecker's parameters by type (each type is taken once).
                return new EnvironmentChecker(permissionContext, backgroundDataChecker, audioContext,
                        locationServicesChecker, contextOwnerSecondary, contextOwnerTertiary, contextOwnerSenary,
                        notificationChannelsChecker, volumeChecker, oemBrandRestrictions, networkDiagnostics,
                        systemServiceChecker, deviceChecker, contextOwnerQuaternary, contextOwnerQuinary,
                        diagnosticsSource, contextOwner, batteryOptimizationChecker, navigationAppSettings);
            }
            default: {
                // Each value is cast through Object to the type this mode needs. The cast to that
                // named type is checked at run time and throws ClassCastException if the provider
                // supplies something else.
                LocationProvider2 locationProvider = (LocationProvider2) (Object) audioContextProvider.get();
                ObjectSetting objectSetting = (ObjectSetting) (Object) backgroundDataCheckerProvider.get();
                MapContextProvider mapContextProvider = (MapContextProvider) (Object) volumeCheckerProvider.get();
                IntSetting intSetting = (IntSetting) (Object) notificationChannelsCheckerProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) (Object) deviceCheckerProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) (Object) locationServicesCheckerProvider.get();
                MapEventListener mapEventListener = (MapEventListener) (Object) contextOwnerProvider.get();
                RoutePointFilter routePointFilter = (RoutePointFilter) (Object) contextOwnerQuaternaryProvider.get();
                ManeuverInstructionMapper maneuverInstructionMapper = (ManeuverInstructionMapper) (Object) contextOwnerQuinaryProvider.get();
                TrafficColorMapper trafficColorMapper = (TrafficColorMapper) (Object) contextOwnerSenaryProvider.get();
                RouteController routeController = (RouteController) (Object) diagnosticsSourceProvider.get();
                Tracker tracker = (Tracker) (Object) contextOwnerSecondaryProvider.get();
                CombinedListener combinedListener = (CombinedListener) (Object) contextOwnerTertiaryProvider.get();
                MapLifecycleListener mapLifecycleListener = (MapLifecycleListener) (Object) navigationAppSettingsProvider.get();
                MapSizeListener mapSizeListener = (MapSizeListener) (Object) batteryOptimizationCheckerProvider.get();
                CameraBehaviourController cameraBehaviourController = (CameraBehaviourController) (Object) networkDiagnosticsProvider.get();
                NavigationListener navigationListener = (NavigationListener) (Object) systemServiceCheckerProvider.get();
                DistanceFormatter distanceFormatter = (DistanceFormatter) (Object) oemBrandRestrictionsProvider.get();
                ru.alneria.sdk.Context dGisContext = (ru.alneria.sdk.Context) (Object) permissionContextProvider.get();
                // Unlike the mode 0 call, the arguments here follow slot order exactly, slot 1
                // through slot 19.
                return new NavigationRoutePresenter(locationProvider, objectSetting, mapContextProvider, intSetting,
                        schedulerProvider, featureFlags, mapEventListener, routePointFilter, maneuverInstructionMapper,
                        trafficColorMapper, routeController, tracker, combinedListener, mapLifecycleListener,
                        mapSizeListener, cameraBehaviourController, navigationListener, distanceFormatter,
                        dGisContext);
            }
        }
    }
}
