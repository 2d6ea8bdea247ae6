/*
 * Builds a dependency graph for the stories screen from two upstream sources, CacheDependencies
 * and SchedulerProviderOwner. Getters on those sources are wrapped as Providers, and together they
 * feed OrderFeatureFactory, which supplies StoriesViewModel. That provider is put in a view-model
 * map, which ViewModelFactory wraps to produce the Factory handed to the fragment. Builder.build
 * null-checks both sources before the constructor runs initialize, so every provider field is set
 * before inject can be called. inject then pulls analytics, the factory, the cache and the network
 * config into a StoriesFragment.
 */
package app.player.cache;

import app.stories.StoriesFragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import analytics4.Tracker;

import app.di11.SchedulerProviderOwner;
import app.di22.MapBindingHelper;
import app.factory.NetworkFactory;
import app.loyaltyprogram.SwitchingProvider;
import app.order.OrderFeatureFactory;
import app.stories.StoriesViewModel;
import app.stories.analytics.StoryAnalyticsTracker;
import stories.usecase.LoadStoryUseCase;
import stories.usecase.MarkStoryAsShownUseCase;
import app.stories.ObserveStoriesDeeplinkUseCase;
import stories.usecase.PreloadNeighboringImagesUseCase;
import stories.StoriesSoftUpdatingUseCase;
import app.viewmodel2.ViewModelFactory;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class AppComponent extends AbstractCacheComponent {

    /**
     * Kept after construction because inject and getCache read getNetworkConfig and getCache from
     * it directly rather than through a provider.
     */
    public final CacheDependencies component;

    /**
     * The provider fields are assigned only in initialize and stay null until then.
     * appDataProvider takes seven of the other providers as arguments, so those must be built
     * first.
     */
    public Provider<Tracker> clientProvider;
    public Provider<StoryAnalyticsTracker> helperProvider;
    public Provider<MarkStoryAsShownUseCase> serviceProvider;
    public Provider<ObserveStoriesDeeplinkUseCase> repositoryProvider;
    public Provider<SchedulerProvider> networkProvider;
    public Provider<PreloadNeighboringImagesUseCase> cacheProvider;
    public Provider<StoriesSoftUpdatingUseCase> settingsProvider;
    public Provider<LoadStoryUseCase> instanceProvider;
    public Provider<StoriesViewModel> appDataProvider;
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;
    public Provider<Factory> lifecycleProvider;

    /**
     * Reached from Builder.build after both sources were null-checked. initialize runs once here,
     * so each provider instance is shared by every later inject call.
     */
    public AppComponent(
            CacheDependencies component,
            SchedulerProviderOwner api,
            Builder builder
    ) {
        this.component = component;
        initialize(component, api);
    }

    private void initialize(CacheDependencies component, SchedulerProviderOwner api) {
        this.clientProvider = new ProvideClient(component);
        // The raw double cast stores the SwitchingProvider as a Provider<StoryAnalyticsTracker>.
        // The cast is unchecked, so a wrong element type shows up only where a get() result is
        // used, not here.
        this.helperProvider = (Provider<StoryAnalyticsTracker>) (Provider) new SwitchingProvider(clientProvider, 23);
        this.serviceProvider = new ProvideService(component);
        this.repositoryProvider = new ProvideRepository(component);
        this.networkProvider = new ProvideNetwork(api);
        this.cacheProvider = new ProvideStorage(component);
        this.settingsProvider = new ProvideSettings(component);
        this.instanceProvider = new ProvideInstance(component);
        // The arguments are positional and must match OrderFeatureFactory's constructor order.
        // clientProvider is passed both directly and inside helperProvider, so both paths read the
        // same getAnalytics getter.
        this.appDataProvider = (Provider<StoriesViewModel>) (Provider) new OrderFeatureFactory(
                helperProvider,
                serviceProvider,
                repositoryProvider,
                networkProvider,
                cacheProvider,
                NetworkFactory.Holder.INSTANCE,
                settingsProvider,
                clientProvider,
                instanceProvider,
                4
        );

        fj.f_2.b_2 mapBuilder = fj.f_2.a(1);
        Provider<StoriesViewModel> viewModelProvider = this.appDataProvider;
        // putAndBuild's result is stored in mapProvider and is also cast to mapFactory for
        // ViewModelFactory. The only binding put here is StoriesViewModel.class to
        // appDataProvider.
        fj.f_2 mapFactory = (fj.f_2) (this.mapProvider = MapBindingHelper.putAndBuild(
                viewModelProvider,
                "provider",
                mapBuilder.a,
                StoriesViewModel.class,
                viewModelProvider,
                mapBuilder
        ));
        Provider provider = new ViewModelFactory(mapFactory);
        // reading the static field forces the class to be initialised
        Object marker = fj.c_2.c;
        // The factory is wrapped in fj.c_2 only if it is not one already, so it is never wrapped
        // twice.
        this.lifecycleProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
    }

    /**
     * Each Provide* class calls its getter anew on every get(). A null result throws
     * NullPointerException with this message instead of passing null on. This one maps
     * getCacheKeyFactory to LoadStoryUseCase.
     */
    public static final class ProvideInstance implements Provider<LoadStoryUseCase> {
        public final CacheDependencies component;

        public ProvideInstance(CacheDependencies component) {
            this.component = component;
        }

        @Override
        public LoadStoryUseCase get() {
            return Objects.requireNonNull(
                    component.getCacheKeyFactory(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Supplies StoriesSoftUpdatingUseCase from getPreloadManager.
     */
    public static final class ProvideSettings implements Provider<StoriesSoftUpdatingUseCase> {
        public final CacheDependencies component;

        public ProvideSettings(CacheDependencies component) {
            this.component = component;
        }

        @Override
        public StoriesSoftUpdatingUseCase get() {
            return Objects.requireNonNull(
                    component.getPreloadManager(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Supplies PreloadNeighboringImagesUseCase from getStorageSettings.
     */
    public static final class ProvideStorage implements Provider<PreloadNeighboringImagesUseCase> {
        public final CacheDependencies component;

        public ProvideStorage(CacheDependencies component) {
            this.component = component;
        }

        @Override
        public PreloadNeighboringImagesUseCase get() {
            return Objects.requireNonNull(
                    component.getStorageSettings(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * The only provider fed by SchedulerProviderOwner rather than CacheDependencies. It reads
     * schedulerProvider().
     */
    public static final class ProvideNetwork implements Provider<SchedulerProvider> {
        public final SchedulerProviderOwner api;

        public ProvideNetwork(SchedulerProviderOwner api) {
            this.api = api;
        }

        @Override
        public SchedulerProvider get() {
            return Objects.requireNonNull(
                    api.schedulerProvider(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Supplies ObserveStoriesDeeplinkUseCase from getHttpSource.
     */
    public static final class ProvideRepository implements Provider<ObserveStoriesDeeplinkUseCase> {
        public final CacheDependencies component;

        public ProvideRepository(CacheDependencies component) {
            this.component = component;
        }

        @Override
        public ObserveStoriesDeeplinkUseCase get() {
            return Objects.requireNonNull(
                    component.getHttpSource(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Supplies MarkStoryAsShownUseCase from getEventLogger.
     */
    public static final class ProvideService implements Provider<MarkStoryAsShownUseCase> {
        public final CacheDependencies component;

        public ProvideService(CacheDependencies component) {
            this.component = component;
        }

        @Override
        public MarkStoryAsShownUseCase get() {
            return Objects.requireNonNull(
                    component.getEventLogger(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Supplies Tracker from getAnalytics. It serves both inject and helperProvider.
     */
    public static final class ProvideClient implements Provider<Tracker> {
        public final CacheDependencies component;

        public ProvideClient(CacheDependencies component) {
            this.component = component;
        }

        @Override
        public Tracker get() {
            return Objects.requireNonNull(
                    component.getAnalytics(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The stories screen's fields, as Dagger's members injector sets them. */
    public void inject(StoriesFragment fragment) {
        // Fields are set in this order. If a later getter returns null, the NullPointerException
        // leaves the earlier fields already assigned on the fragment. Each call reads the
        // dependencies again; no values are cached.
        fragment.analytics = clientProvider.get();
        fragment.viewModelFactory = lifecycleProvider.get();
        fragment.cache = getCache();
        fragment.primaryScreensPriorityManager = Objects.requireNonNull(component.getNetworkConfig(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Has the same null rule as the providers, but is called directly on each use.
     */
    public Cache getCache() {
        return Objects.requireNonNull(component.getCache(), "Cannot return null from a non-@Nullable component method");
    }

    /** The component's builder, as Dagger writes it: both dependencies are required. */
    public static final class Builder {
        private CacheDependencies cacheDependencies;
        private SchedulerProviderOwner schedulerProviderOwner;

        public Builder cacheDependencies(CacheDependencies cacheDependencies) {
            this.cacheDependencies = Objects.requireNonNull(cacheDependencies);
            return this;
        }

        public Builder schedulerProviderOwner(SchedulerProviderOwner schedulerProviderOwner) {
            this.schedulerProviderOwner = Objects.requireNonNull(schedulerProviderOwner);
            return this;
        }

        public AppComponent build() {
            // The setters already reject null, so these checks only catch a setter that was never
            // called. The message names the missing dependency's canonical class name.
            Objects.requireNonNull(cacheDependencies, CacheDependencies.class.getCanonicalName() + " must be set");
            Objects.requireNonNull(schedulerProviderOwner, SchedulerProviderOwner.class.getCanonicalName() + " must be set");
            return new AppComponent(cacheDependencies, schedulerProviderOwner, this);
        }
    }
}
