/*
 * Builds and injects the dependencies of MapLayersPreferencesFragment from a parent AppComponent2.
 * The constructor chains providers once: the reader and writer providers feed a
 * ServiceProviderFactory that yields the preferences view model. That provider is put into a
 * class-keyed map, the map feeds a ViewModelFactory, and the factory is wrapped in c_2. inject
 * then copies three services from the parent into the fragment and adds a factory taken from that
 * chain, so the constructor must have run before any injection.
 */
package app.di3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import analytics4.Tracker;
import app.analytics5.EventSink;
import app.di22.MapBindingHelper;
import app.messages.usecase.ServiceProviderFactory;
import app.viewmodel2.ViewModelFactory;

import com.google.gson.Gson;

import usecases.MapLayersVisibilityReader;
import usecases.MapLayersVisibilityWriterUseCase;

import fj.c_2;
import fj.f_2;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import map.layers.MapLayersPreferencesFragment;
import map.layers.MapLayersPreferencesViewModel;

public final class AppComponent implements ComponentInjector {
    public final AppComponent2 appComponent;
    /**
     * Map from view model class to the provider that creates it; the constructor fills it with one
     * entry keyed by MapLayersPreferencesViewModel.class.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactories;
    public Provider<Factory> viewModelFactory;
    public Provider<MapLayersPreferencesViewModel> interceptorProvider;
    public Provider<MapLayersVisibilityReader> repositoryProvider;
    public Provider<MapLayersVisibilityWriterUseCase> serviceProvider;

    /**
     * Defers to the parent component on every get(), so the reader is looked up each time it is
     * needed rather than once at construction.
     */
    public static final class RepositoryProvider implements Provider<MapLayersVisibilityReader> {
        public final AppComponent2 appComponent;

        public RepositoryProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MapLayersVisibilityReader get() {
            MapLayersVisibilityReader preferences = this.appComponent.getPreferences();
            // A null from the parent fails here with a NullPointerException instead of reaching
            // the view model.
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    /**
     * Same pattern as RepositoryProvider, but it returns the writer use case from the parent's
     * getAnalytics().
     */
    public static final class ServiceProvider implements Provider<MapLayersVisibilityWriterUseCase> {
        public final AppComponent2 appComponent;

        public ServiceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MapLayersVisibilityWriterUseCase get() {
            MapLayersVisibilityWriterUseCase analytics = this.appComponent.getAnalytics();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    /**
     * Order matters: the reader and writer providers must exist before ServiceProviderFactory
     * receives them, the map needs interceptorProvider, and ViewModelFactory needs the built map.
     */
    public AppComponent(AppComponent2 appComponent2) {
        this.appComponent = appComponent2;
        RepositoryProvider repositoryProvider = new RepositoryProvider(appComponent2);
        this.repositoryProvider = repositoryProvider;
        ServiceProvider serviceProvider = new ServiceProvider(appComponent2);
        this.serviceProvider = serviceProvider;
        // The double cast through raw Provider is unchecked, so a type mismatch would only surface
        // when a value from get() is used as a MapLayersPreferencesViewModel.
        this.interceptorProvider = (Provider<MapLayersPreferencesViewModel>) (Provider) new ServiceProviderFactory(repositoryProvider, serviceProvider, 20);
        f_2.b_2 builder = f_2.a(1);
        Provider<MapLayersPreferencesViewModel> provider = this.interceptorProvider;
        // putAndBuild's result is stored in viewModelFactories and also cast to f_2 so it can be
        // passed to ViewModelFactory.
        f_2 mapProvider = (f_2) (this.viewModelFactories = MapBindingHelper.putAndBuild(provider, "provider", builder.a, MapLayersPreferencesViewModel.class, provider, builder));
        Provider viewModelFactory = new ViewModelFactory(mapProvider);
        Object doubleCheckProvider = c_2.c;
        // A provider that is already a c_2 is kept as it is, so it is never wrapped twice.
        this.viewModelFactory = !(viewModelFactory instanceof c_2) ? new c_2<>(viewModelFactory) : viewModelFactory;
    }

    @Override
    public void inject(MapLayersPreferencesFragment mapLayersPreferencesFragment) {
        // Each lookup below throws on null, so a failure stops injection partway and leaves the
        // earlier fields already set on the fragment.
        Tracker database = this.appComponent.getDatabase();
        Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
        mapLayersPreferencesFragment.analytics = database;
        Gson gson = this.appComponent.getGson();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
        mapLayersPreferencesFragment.gson = gson;
        EventSink networkState = this.appComponent.getNetworkState();
        Objects.requireNonNull(networkState, "Cannot return null from a non-@Nullable component method");
        mapLayersPreferencesFragment.supportLog = networkState;
        // The factory comes from the wrapped provider built in the constructor, not directly from
        // the parent component.
        mapLayersPreferencesFragment.viewModelFactory = this.viewModelFactory.get();
    }
}
