/*
 * Dependency-injection component for the run-in-background permission screen, built from a parent
 * ScreenComponent and a Context. The constructor wires a provider chain. A provider that reads the
 * TrackingController from the parent feeds a module factory, which feeds an adapter provider. That
 * adapter provider becomes the single entry of a ViewModel map keyed by
 * RunInBackgroundCheckFragmentFactory.class, and the map backs a ViewModelFactory wrapped in a
 * DoubleCheckProvider. The getters build a new handler on each call from parent dependencies, and
 * they fail with NullPointerException when the parent returns null. injectActivity and
 * onPermissionChanged write a field on the activity or dialog passed in.
 */
package app.di10;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics4.Tracker;
import app.analytics5.EventSink;
import app.di22.MapBindingHelper;
import app.events.di.ModuleFactory;
import app.features4.FeatureFlags;
import app.permission.flow.RunInBackgroundCheckFragmentFactory;
import app.permission3.RunInBackgroundPermissionAction;
import app.permission3.RunInBackgroundRefresher;
import app.permission3.RunInBackgroundResetter;
import app.permission3.RunInBackgroundStatusSource;
import app.permissions2.PermissionDialogListener;
import app.viewmodel2.ViewModelFactory;

import backgroundpermission.DummyActivityLauncher;
import backgroundpermission.RunInBackgroundDialog;
import backgroundpermission.RunInBackgroundPermissionHandler;

import di.providers.DependencyProviderFactory;

import driver.contracts.BooleanSingleSupplier;
import driver.contracts.DismissCallback;
import driver.contracts.ReloadCallback;

import inject.DoubleCheckProvider;

import lifecycle.TrackingController;

import permissions.dialog.DialogDismissListener;
import permissions.dialog.RationaleDialogShower;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import app.collections.ArrayDeque2;

import ru.zennomex.driver.common.permission.impl.presentation.DummyRunInBackgroundActivity;

public final class CoreComponent implements RunInBackgroundInjector {

    /**
     * Reads the TrackingController from the parent again on every get() instead of keeping it, and
     * rejects a null result.
     */
    public static final class ActivityProvider implements Provider<TrackingController> {

        public final ScreenComponent parent;

        public ActivityProvider(ScreenComponent parent) {
            this.parent = parent;
        }

        @Override
        public TrackingController get() {
            TrackingController driverSettings = parent.getDriverSettings();
            Objects.requireNonNull(driverSettings, "Cannot return null from a non-@Nullable component method");
            return driverSettings;
        }
    }

    public final Context context;
    public final ScreenComponent parent;
    public Provider<TrackingController> routerProvider;
    public Provider<RunInBackgroundPermissionAction> moduleProvider;
    public Provider<RunInBackgroundCheckFragmentFactory> adapterProvider;
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactories;
    public Provider<ViewModelProvider.Factory> factoryProvider;

    public CoreComponent(ScreenComponent parent, Context context) {
        this.context = context;
        this.parent = parent;
        ActivityProvider activityProvider = new ActivityProvider(parent);
        this.routerProvider = activityProvider;
        // The same moduleFactory instance backs both moduleProvider and the adapter factory below,
        // so both draw from one source.
        ModuleFactory moduleFactory = new ModuleFactory(activityProvider, 2);
        this.moduleProvider = (Provider<RunInBackgroundPermissionAction>) (Provider) moduleFactory;
        this.adapterProvider = (Provider<RunInBackgroundCheckFragmentFactory>) (Provider) new DependencyProviderFactory(moduleFactory, 27);
        fj.f_2.b_2 mapBuilder = fj.f_2.a(1);
        Provider<RunInBackgroundCheckFragmentFactory> adapterProvider = this.adapterProvider;
        // viewModelFactories and viewModelComponent are the same object; the cast assumes
        // putAndBuild returns the map provider (f_2).
        fj.f_2 viewModelComponent = (fj.f_2) (this.viewModelFactories = MapBindingHelper.putAndBuild(adapterProvider, "provider", mapBuilder.a, RunInBackgroundCheckFragmentFactory.class, adapterProvider, mapBuilder));
        Provider provider = new ViewModelFactory(viewModelComponent);
        // Wraps the provider only when it is not already a DoubleCheckProvider, so it is never
        // wrapped twice.
        this.factoryProvider = !(provider instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(provider) : provider;
    }

    @Override
    public RationaleDialogShower getRouteDetails() {
        // Needs both the Tracker and the FeatureFlags from the parent; a null from either stops
        // the call before any handler is built.
        Tracker mapper = parent.getMapper();
        Objects.requireNonNull(mapper, "Cannot return null from a non-@Nullable component method");
        FeatureFlags locationSourceProvider = parent.getLocationSourceProvider();
        Objects.requireNonNull(locationSourceProvider, "Cannot return null from a non-@Nullable component method");
        return new RunInBackgroundPermissionHandler(mapper, locationSourceProvider);
    }

    @Override
    public ReloadCallback getRouteStatus() {
        TrackingController driverSettings = parent.getDriverSettings();
        Objects.requireNonNull(driverSettings, "Cannot return null from a non-@Nullable component method");
        return new RunInBackgroundRefresher(driverSettings);
    }

    @Override
    public DialogDismissListener getRouteMapper() {
        // The only getter that does not touch the parent; it depends only on the Context given to
        // the constructor.
        return new DummyActivityLauncher(context);
    }

    @Override
    public void onPermissionChanged(RunInBackgroundDialog dialog) {
        TrackingController driverSettings = parent.getDriverSettings();
        Objects.requireNonNull(driverSettings, "Cannot return null from a non-@Nullable component method");
        // The TrackingController is wrapped in an ArrayDeque2 and then paired with the parent's
        // EventSink to form the dialog's listener.
        ArrayDeque2 arrayDeque2 = new ArrayDeque2(driverSettings);
        EventSink locationMonitor = parent.getLocationMonitor();
        Objects.requireNonNull(locationMonitor, "Cannot return null from a non-@Nullable component method");
        // Replaces any listener already set on the dialog.
        dialog.listener = new PermissionDialogListener(arrayDeque2, locationMonitor);
    }

    @Override
    public void injectActivity(DummyRunInBackgroundActivity activity) {
        // Takes the factory from the provider assembled in the constructor, so the activity's
        // ViewModels come from the one-entry map built there.
        activity.viewModelFactory = factoryProvider.get();
    }

    @Override
    public DismissCallback getRouteInfo() {
        TrackingController driverSettings = parent.getDriverSettings();
        Objects.requireNonNull(driverSettings, "Cannot return null from a non-@Nullable component method");
        // getRouteStatus, getRouteInfo and getRouteCalculator all wrap the same parent
        // TrackingController source in different classes.
        return new RunInBackgroundResetter(driverSettings);
    }

    @Override
    public BooleanSingleSupplier getRouteCalculator() {
        TrackingController driverSettings = parent.getDriverSettings();
        Objects.requireNonNull(driverSettings, "Cannot return null from a non-@Nullable component method");
        return new RunInBackgroundStatusSource(driverSettings);
    }
}
