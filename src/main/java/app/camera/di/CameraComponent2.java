/*
 * Wires the camera screens from a CameraComponent: the constructor builds three getter providers
 * over component accessors, a provider that constructs a PhotoUploadViewModel from them, a
 * one-entry map from that view model's class to its provider, and a ViewModelFactory over the map.
 * Each inject method sets the factory from viewModelProvider22 on its screen, and
 * injectCameraPresenter also creates a SensorTracker from the component's context and sets the
 * component's Tracker. Every value read from the component passes through Objects.requireNonNull,
 * so a null accessor result fails with NullPointerException where it is read rather than later in
 * the screen.
 */
package app.camera.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import analytics4.Tracker;
import camera.MaskStorage;
import app.camera5.CameraPreviewRepository;
import app.camera5.EngineProvider;
import app.camera5.FileHashCalculator;
import app.camera5.ImageProcessorProvider;
import app.camera5.SensorTracker;
import app.camera4.CameraPreviewFragment;
import app.camera4.CameraPreviewFragment2;
import app.callbacks4.PhotoUploadViewModel;
import schedulers.SchedulerProvider;
import app.viewmodel2.ViewModelFactory;

import ru.zennomex.driver.feature.camera.ui.CameraActivity;

/**
 * Injects the camera screens, building their view model factory from the
 * {@link CameraComponent} dependencies.
 */
public final class CameraComponent2 implements CameraInjector {
    public final CameraComponent component;

    /**
     * Despite the name, this holds a ProviderDispatcher, so get() yields the SchedulerProvider
     * from getCameraDependencies(); routerProvider and dispatcherProvider likewise hold a
     * ProviderRouter (MaskStorage) and a ProviderPresenter (Tracker).
     */
    public Provider<SchedulerProvider> presenterProvider;
    public Provider<MaskStorage> routerProvider;
    public Provider<Tracker> dispatcherProvider;
    public Provider<PhotoUploadViewModel> viewModelProvider;
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    public Provider<Factory> viewModelProvider22;

    @SuppressWarnings("unchecked")
    public CameraComponent2(CameraComponent component) {
        this.component = component;
        this.presenterProvider = new ProviderDispatcher(component);
        this.routerProvider = new ProviderRouter(component);
        this.dispatcherProvider = new ProviderPresenter(component);
        // presenterProvider, routerProvider and dispatcherProvider must be assigned above, since
        // they are passed in here. A new view model on each get(), as the switching provider did.
        this.viewModelProvider = () -> new PhotoUploadViewModel(
                (CameraPreviewRepository) ImageProcessorProvider.InstanceHolder.instance.get(), presenterProvider.get(),
                (FileHashCalculator) EngineProvider.InstanceHolder.instance.get(), routerProvider.get(), dispatcherProvider.get());
        // The view model provider above reads presenterProvider, routerProvider and
        // dispatcherProvider when get() runs, not when it is built, so reassigning those public
        // fields changes what later view models receive, and a singleton of the wrong type fails
        // its cast only at that moment. Below, that provider is put under the
        // PhotoUploadViewModel.class key, the map's only entry.
        fj.f_2.b_2 mapBuilder = fj.f_2.a(1);
        mapBuilder.a.put(PhotoUploadViewModel.class, this.viewModelProvider);
        fj.f_2 viewModelMap = new fj.f_2(mapBuilder.a);
        this.viewModelMapProvider = viewModelMap;
        Provider provider = new ViewModelFactory(viewModelMap);
        // Wrap the factory so that it is created only once.
        this.viewModelProvider22 = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
    }

    /**
     * Each get() re-reads getApiProvider() with no caching, so whether the Tracker is shared is
     * decided by the component.
     */
    public static final class ProviderPresenter implements Provider<Tracker> {
        public final CameraComponent component;

        public ProviderPresenter(CameraComponent component) {
            this.component = component;
        }

        @Override
        public Tracker get() {
            Tracker apiProvider = component.getApiProvider();
            Objects.requireNonNull(apiProvider, "Cannot return null from a non-@Nullable component method");
            return apiProvider;
        }
    }

    public static final class ProviderRouter implements Provider<MaskStorage> {
        public final CameraComponent component;

        public ProviderRouter(CameraComponent component) {
            this.component = component;
        }

        @Override
        public MaskStorage get() {
            MaskStorage cameraRouter = component.getCameraRouter();
            Objects.requireNonNull(cameraRouter, "Cannot return null from a non-@Nullable component method");
            return cameraRouter;
        }
    }

    public static final class ProviderDispatcher implements Provider<SchedulerProvider> {
        public final CameraComponent component;

        public ProviderDispatcher(CameraComponent component) {
            this.component = component;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider cameraDependencies = component.getCameraDependencies();
            Objects.requireNonNull(cameraDependencies, "Cannot return null from a non-@Nullable component method");
            return cameraDependencies;
        }
    }

    @Override
    public void injectCameraPresenter(CameraPreviewFragment cameraPresenter) {
        // Each call asks viewModelProvider22 for the factory, while the SensorTracker below is new
        // for every injected fragment.
        cameraPresenter.viewModelFactory = viewModelProvider22.get();
        Context context = component.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        cameraPresenter.sensorOrientationManager = new SensorTracker(context);
        // Read straight from the component instead of through dispatcherProvider; both end at
        // getApiProvider().
        Tracker apiProvider = component.getApiProvider();
        Objects.requireNonNull(apiProvider, "Cannot return null from a non-@Nullable component method");
        cameraPresenter.analytics = apiProvider;
    }

    @Override
    public void injectCameraActivity(CameraActivity activity) {
        activity.viewModelFactory = viewModelProvider22.get();
    }

    @Override
    public void injectCameraOverlay(CameraPreviewFragment2 fragment) {
        fragment.viewModelFactory = viewModelProvider22.get();
    }
}
