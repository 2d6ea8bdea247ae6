/*
 * Wires a chain of providers from a SharedComponents and a NavigationView and exposes its last
 * link through getFeatureComponent(). Six small Provider classes adapt single getters of those two
 * inputs, and four factories then consume them in sequence, each one's output feeding the next.
 * Every factory result is also wrapped in fj.c_2 unless it already is one, and the later factories
 * receive the wrapped forms. The constructor must build the links in this order, since each
 * factory reads fields assigned just before it.
 */
package app.components;

import api.ApplicationSettingsSource;

import app.brarobex.DalroMexProvider;
import app.brarobex.ConfigProvider;

import app.analytics5.EventSink;

import app.config.source.ConfigDataSource;
import app.config.source.NetworkConfigSource;
import app.config.source.RemoteConfigDataSource;
import app.config.source.SwitchableConfigSource;

import app.contracts.AppConfigSource;

import app.core2.ComponentFactory;
import app.core2.ProviderFactory2;
import app.core2.ProviderFactory;

import app.device2.ServiceFactory;

import app.navigation.view.NavigationView;

import navigator.option.NavigatorOption;

import app.required.AppRequiredDataProvider;
import app.required.AppRequiredDataRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class DriverComponentImpl implements ComponentOwner {
    /**
     * Each factory is kept twice, once as built and once after the fj.c_2 check; only the checked
     * forms are passed on or read later.
     */
    public Provider<AppRequiredDataRepository> reclassificationSourceFactory;
    public Provider<AppRequiredDataProvider> reclassificationSourceProvider;
    public Provider<NavigatorOption> orderRepositoryProvider;
    public Provider<AppConfigSource> locationProvider;
    public Provider<DalroMexProvider> tariffRepositoryProvider;
    public Provider<ConfigProvider> driverStateProvider;
    public Provider<NetworkConfigSource> reclassificationMapperProvider;
    public Provider<ConfigDataSource> reclassificationUseCaseProvider;
    public Provider<RemoteConfigDataSource> reclassificationFlowProvider;
    public Provider<ConfigDataSource> reclassificationFlowFactory;
    public Provider<SwitchableConfigSource> reclassificationStateProvider;
    public Provider<ConfigDataSource> reclassificationStateFactory;
    public Provider<ApplicationSettingsSource> profileProvider;
    public Provider<EventSink> reclassificationProvider;

    /**
     * Adapts NavigationView.getRouteController() to a Provider. Each get() calls the getter anew
     * and throws NullPointerException with the given message if it returns null.
     */
    public static final class CarReclassificationProvider implements Provider {
        public final NavigationView component;

        public CarReclassificationProvider(NavigationView navigationView) {
            this.component = navigationView;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.component.getRouteController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The SharedComponents adapters below follow the same pattern with one getter each. None
     * caches, so every get() reaches SharedComponents again.
     */
    public static final class DriverStateProvider implements Provider {
        public final SharedComponents component;

        public DriverStateProvider(SharedComponents sharedComponents) {
            this.component = sharedComponents;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.component.getPromoSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class OrderProvider implements Provider {
        public final SharedComponents component;

        public OrderProvider(SharedComponents sharedComponents) {
            this.component = sharedComponents;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.component.getMapSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ProfileProvider implements Provider {
        public final SharedComponents component;

        public ProfileProvider(SharedComponents sharedComponents) {
            this.component = sharedComponents;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.component.getRideSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RepositoryProvider implements Provider {
        public final SharedComponents component;

        public RepositoryProvider(SharedComponents sharedComponents) {
            this.component = sharedComponents;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.component.getNotificationSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class UserLocationProvider implements Provider {
        public final SharedComponents component;

        public UserLocationProvider(SharedComponents sharedComponents) {
            this.component = sharedComponents;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.component.getPreferencesSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    @Override
    public AppRequiredDataProvider getFeatureComponent() {
        // Calls get() on the last, checked link of the chain; the ProviderFactory2 behind it was
        // given orderRepositoryProvider and the checked ProviderFactory link.
        return this.reclassificationSourceProvider.get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DriverComponentImpl(SharedComponents sharedComponents, NavigationView navigationView) {
        // The six adapters come first because every factory below takes some of them as arguments;
        // built later, those arguments would still be null.
        this.orderRepositoryProvider = new OrderProvider(sharedComponents);
        this.locationProvider = new UserLocationProvider(sharedComponents);
        this.tariffRepositoryProvider = new RepositoryProvider(sharedComponents);
        this.driverStateProvider = new DriverStateProvider(sharedComponents);
        this.profileProvider = new ProfileProvider(sharedComponents);
        this.reclassificationProvider = new CarReclassificationProvider(navigationView);
        // ComponentFactory receives four adapters in a fixed positional order plus the constant 4.
        // Swapping arguments would hand it providers of other types, which the raw types here
        // would not reject at compile time.
        Provider provider = new ComponentFactory(this.tariffRepositoryProvider, this.driverStateProvider, this.profileProvider, this.reclassificationProvider, 4);
        this.reclassificationMapperProvider = provider;
        Object sentinel = fj.c_2.c;
        // The instanceof check keeps an already wrapped provider as it is, so wrapping never
        // nests; the same check repeats after each factory.
        this.reclassificationUseCaseProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        Provider provider1 = new ServiceFactory(this.locationProvider, 14);
        this.reclassificationFlowProvider = provider1;
        if (!(provider1 instanceof fj.c_2)) {
            provider1 = new fj.c_2<>(provider1);
        }
        this.reclassificationFlowFactory = provider1;
        // ProviderFactory takes the location adapter together with the checked ComponentFactory
        // and ServiceFactory links, not their raw forms.
        Provider provider2 = new ProviderFactory(this.locationProvider, this.reclassificationUseCaseProvider, provider1, 6);
        this.reclassificationStateProvider = provider2;
        if (!(provider2 instanceof fj.c_2)) {
            provider2 = new fj.c_2<>(provider2);
        }
        this.reclassificationStateFactory = provider2;
        // ProviderFactory2 combines the order adapter with the checked ProviderFactory link, and
        // its checked form is the one getFeatureComponent() reads.
        Provider provider3 = new ProviderFactory2(this.orderRepositoryProvider, provider2, 7);
        this.reclassificationSourceFactory = provider3;
        this.reclassificationSourceProvider = !(provider3 instanceof fj.c_2) ? new fj.c_2<>(provider3) : provider3;
    }
}
