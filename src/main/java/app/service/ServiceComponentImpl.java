/*
 * Builds a small provider chain from one FeatureProvider and exposes its end through getConfig.
 * Three leaf providers each forward to a single FeatureProvider getter and reject null with
 * NullPointerException. ProviderFactory combines them, and the result is wrapped in
 * DoubleCheckProvider unless it already is one.
 */
package app.service;

import app.core2.ProviderFactory;
import inject.DoubleCheckProvider;
import app.firstdemoride.FirstDemoRideInteractor;
import app.features2.FeatureProvider;
import app.features4.FeatureFlags;
import app.toggles.ToggleStateMapper;
import app.ui.ResourceProvider;
import stories.ShowStoriesUseCase;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceComponentImpl implements Defaults {
    /**
     * Backed by RequestFactoryProvider, which reads featureProvider.getConfig().
     */
    public Provider<ShowStoriesUseCase> fileCacheProvider;

    public Provider<ResourceProvider> resourceProvider;

    public Provider<FeatureFlags> featureFlagsProvider;

    public Provider<ToggleStateMapper> toggleStateMapperProvider;

    public Provider<FirstDemoRideInteractor> firstDemoRideInteractorProvider;

    /**
     * The three leaf providers go to ProviderFactory positionally in the order config, navigation,
     * features, so that order must match its parameters.
     */
    public ServiceComponentImpl(FeatureProvider featureProvider) {
        RequestFactoryProvider fileCache = new RequestFactoryProvider(featureProvider);
        fileCacheProvider = fileCache;
        ConfigProvider resources = new ConfigProvider(featureProvider);
        resourceProvider = resources;
        AuthTokenProvider featureFlags = new AuthTokenProvider(featureProvider);
        featureFlagsProvider = featureFlags;
        Provider toggleStateMapper = new ProviderFactory(fileCache, resources, featureFlags, 25);
        toggleStateMapperProvider = toggleStateMapper;
        Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
        // Wrap-once rule: a provider that already is a DoubleCheckProvider is stored as is.
        // toggleStateMapperProvider keeps the unwrapped form.
        firstDemoRideInteractorProvider = !(toggleStateMapper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(toggleStateMapper) : toggleStateMapper;
    }

    @Override
    public FirstDemoRideInteractor getConfig() {
        return this.firstDemoRideInteractorProvider.get();
    }

    /**
     * Supplies featureProvider.getFeatures() as the third ProviderFactory input.
     */
    public static final class AuthTokenProvider implements Provider<FeatureFlags> {
        public final FeatureProvider featureProvider;

        public AuthTokenProvider(FeatureProvider featureProvider) {
            this.featureProvider = featureProvider;
        }

        @Override
        public FeatureFlags get() {
            FeatureFlags features = featureProvider.getFeatures();
            Objects.requireNonNull(features, "Cannot return null from a non-@Nullable component method");
            return features;
        }
    }

    /**
     * Supplies featureProvider.getNavigation() as the second ProviderFactory input.
     */
    public static final class ConfigProvider implements Provider<ResourceProvider> {
        public final FeatureProvider featureProvider;

        public ConfigProvider(FeatureProvider featureProvider) {
            this.featureProvider = featureProvider;
        }

        @Override
        public ResourceProvider get() {
            ResourceProvider navigation = featureProvider.getNavigation();
            Objects.requireNonNull(navigation, "Cannot return null from a non-@Nullable component method");
            return navigation;
        }
    }

    /**
     * Supplies featureProvider.getConfig() as the first ProviderFactory input.
     */
    public static final class RequestFactoryProvider implements Provider<ShowStoriesUseCase> {
        public final FeatureProvider featureProvider;

        public RequestFactoryProvider(FeatureProvider featureProvider) {
            this.featureProvider = featureProvider;
        }

        @Override
        public ShowStoriesUseCase get() {
            ShowStoriesUseCase config = featureProvider.getConfig();
            Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
            return config;
        }
    }
}
