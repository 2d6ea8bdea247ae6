/*
 * Builds, from a host dependencies object and a listener source, the objects injected into four
 * map-control fragment types. The constructor wraps each host getter in a small nested Provider
 * and feeds those into composite factories. It then registers three of the results by view-model
 * class in a map that backs one ViewModelFactory. The inject methods copy the combined listener,
 * analytics, driver state, controls features and that factory into a fragment's fields, calling
 * host getters afresh on each injection. Every lookup goes through Objects.requireNonNull, so a
 * null from the host or listener source throws NullPointerException when the lookup runs.
 */
package app.di.mapcontrols;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.action.delegate.ServiceFactory;
import app.action.delegate.ServiceFactory2;
import app.activeorder.ui.ActiveOrderControlsFragment;
import app.analytics5.EventSink;
import app.chat.model.SwitchingProvider;
import demand.DemandDomainApi;
import app.features4.FeatureFlags;
import app.listeners.CombinedListener;
import app.listeners.ListenerProvider;
import app.listing.ItemsSource;
import app.mapcontrols.DeliveryDemandViewModel;
import app.mapcontrols.MainControlsFragment;
import app.messages.usecase.ServiceProviderFactory;
import usecases.MapLayersPreferencesUseCase;
import app.ui.controls.ControlsFragment;
import app.viewmodel2.ViewModelFactory;
import analytics4.Tracker;
import location.LocationProvider2;
import map.geometry.MapBoundsSource;
import map.geometry.MapRouteController;
import map2.MapStateRepository;
import map2.ZoneStateRepository;
import mapoverlay.FeatureVisibilityViewModel;
import mapoverlay.MapLogoViewModel;
import navigation.contracts.RouterProvider;
import photocheck.feature.ZoneStateRepositoryFactory;
import schedulers.SchedulerProvider;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import ru.zennomex.driver.map.controls.MapControlsFragment;

public final class MapControlsComponent implements MapControlsInjector {
   /**
    * Yields the CombinedListener from driverComponent and is the shared input of both the
    * MapLogoViewModel and FeatureVisibilityViewModel providers.
    */
   public Provider<CombinedListener> driverProvider;
   /**
    * Read directly by every inject method as well as through driverProvider, so each injection
    * asks it for the listener again.
    */
   public final ListenerProvider driverComponent;
   /**
    * Registered under MapLogoViewModel in the view-model map, built from driverProvider and
    * routeProvider.
    */
   public Provider<MapLogoViewModel> routeStoreProvider;
   /**
    * Registered under FeatureVisibilityViewModel, built from driverProvider alone.
    */
   public Provider<FeatureVisibilityViewModel> routeStoreFactory;
   /**
    * Yields host.getMapPaddingController() typed as MapRouteController.
    */
   public Provider<MapRouteController> routeProvider;
   /**
    * Yields host.getSettingsStore() typed as SchedulerProvider; it feeds both chatApiProvider and
    * the DeliveryDemandViewModel factory.
    */
   public Provider<SchedulerProvider> apiProvider;
   /**
    * Holds a DriverStateProvider, whose get() returns host.getOrdersCache().
    */
   public Provider<LocationProvider2> shiftProvider;
   /**
    * Yields host.getMapLayersPreferences(); used by both driverStateProvider and chatApiProvider.
    */
   public Provider<MapLayersPreferencesUseCase> chatProvider;
   /**
    * Yields host.getPaymentStore() typed as ItemsSource.
    */
   public Provider<ItemsSource> profileProvider;
   /**
    * Holds the ZoneStateRepositoryFactory built from shiftProvider, chatProvider and
    * profileProvider.
    */
   public Provider<ZoneStateRepository> driverStateProvider;
   /**
    * Holds a ShiftProvider, whose get() returns host.getAuthStore().
    */
   public Provider<DemandDomainApi> supplierProvider;
   /**
    * Holds an OrderStatsProvider, whose get() returns host.getTariffStore().
    */
   public Provider<RouterProvider> orderStatsProvider;
   /**
    * Holds a SupplierProvider, whose get() returns host.getOrderStore().
    */
   public Provider<MapBoundsSource> ratingProvider;
   /**
    * Holds the SwitchingProvider built from five of the providers above.
    */
   public Provider<MapStateRepository> chatApiProvider;
   public Provider<FeatureFlags> featureFlagsProvider;
   /**
    * Registered under DeliveryDemandViewModel; it is the deepest composite and sits on top of
    * driverStateProvider and chatApiProvider.
    */
   public Provider<DeliveryDemandViewModel> mapControlsProvider;
   /**
    * Wraps the three-entry map from view-model class to provider that ViewModelFactory is built
    * from.
    */
   public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap;
   /**
    * Handed to every fragment type except MapControlsFragment.
    */
   public Provider<Factory> viewModelFactory;
   /**
    * Read directly by the inject methods; each nested provider also keeps its own reference to the
    * same object.
    */
   public final MapControlsDependencies host;

   /**
    * Assignment order matters: each composite receives fields already assigned above it, so moving
    * a line below one of its users would pass null into that factory.
    */
   @SuppressWarnings("unchecked")
   public MapControlsComponent(MapControlsDependencies host, ListenerProvider driverComponent, MapControlsModule mapControlsModule) {
      this.host = host;
      this.driverComponent = driverComponent;
      this.driverProvider = new MapControlsComponent.DriverProvider(driverComponent);
      this.routeProvider = new MapControlsComponent.RouteProvider(host);
      this.routeStoreProvider = (Provider)new ServiceProviderFactory((Provider)this.driverProvider, (Provider)this.routeProvider, 15);
      this.routeStoreFactory = (Provider)new ServiceFactory2((Provider)this.driverProvider, 23);
      this.apiProvider = new MapControlsComponent.ApiProvider(host);
      this.shiftProvider = new MapControlsComponent.DriverStateProvider(host);
      this.chatProvider = new MapControlsComponent.ChatProvider(host);
      this.profileProvider = new MapControlsComponent.ProfileProvider(host);
      // All three inputs are assigned just above; shiftProvider here is the orders-cache provider,
      // not a ShiftProvider instance.
      this.driverStateProvider = (Provider)new ZoneStateRepositoryFactory(this.shiftProvider, (Provider)this.chatProvider, this.profileProvider, 19);
      this.supplierProvider = new MapControlsComponent.ShiftProvider(host);
      this.orderStatsProvider = new MapControlsComponent.OrderStatsProvider(host);
      this.ratingProvider = new MapControlsComponent.SupplierProvider(host);
      // Needs chatProvider, supplierProvider, orderStatsProvider, ratingProvider and apiProvider,
      // so it has to come after all five.
      this.chatApiProvider = (Provider)new SwitchingProvider((Provider)this.chatProvider, this.supplierProvider, this.orderStatsProvider, this.ratingProvider, this.apiProvider, 21);
      this.featureFlagsProvider = new MapControlsComponent.FeatureFlagsProvider(host);
      // Consumes driverStateProvider and chatApiProvider, so both composites must already be
      // built.
      this.mapControlsProvider = (Provider)new ServiceFactory(this.apiProvider, this.driverStateProvider, this.chatApiProvider, (Provider)this.featureFlagsProvider, 16);
      // Three view-model classes go into this builder, DeliveryDemandViewModel last.
      fj.f_2.b_2 mapBuilder = fj.f_2.a(3);
      // A null provider throws here with the message provider, before its entry is put into the
      // map.
      Objects.requireNonNull(this.routeStoreProvider, "provider");
      mapBuilder.a.put(MapLogoViewModel.class, this.routeStoreProvider);
      Objects.requireNonNull(this.routeStoreFactory, "provider");
      mapBuilder.a.put(FeatureVisibilityViewModel.class, this.routeStoreFactory);
      // Adds the DeliveryDemandViewModel entry. mapControlsProvider is assigned above and must
      // stay before these lines.
      Objects.requireNonNull(this.mapControlsProvider, "provider");
      mapBuilder.a.put(DeliveryDemandViewModel.class, this.mapControlsProvider);
      // Only these three classes are keys, so the factory has providers for MapLogoViewModel,
      // FeatureVisibilityViewModel and DeliveryDemandViewModel and no others.
      this.providerMap = (Provider)new fj.f_2(mapBuilder.a);
      Provider factoryProvider = new ViewModelFactory((fj.f_2)this.providerMap);
      Object uninitialized = fj.c_2.c;
      // Wrap the factory unless it is already wrapped.
      this.viewModelFactory = !(factoryProvider instanceof fj.c_2) ? new fj.c_2<>(factoryProvider) : factoryProvider;
   }

   /**
    * Fields are set one by one, so if a later getter returns null the NullPointerException leaves
    * the earlier fields of target already assigned.
    */
   @Override
   public void injectSearch(MainControlsFragment target) {
      target.analytics = Objects.requireNonNull(this.host.getControlsAnalytics(), "Cannot return null from a non-@Nullable component method");
      target.featureMediator = Objects.requireNonNull(this.driverComponent.getCombinedListener(), "Cannot return null from a non-@Nullable component method");
      target.supportLog = Objects.requireNonNull(this.host.getDriverState(), "Cannot return null from a non-@Nullable component method");
      target.features = Objects.requireNonNull(this.host.getControlsFeatures(), "Cannot return null from a non-@Nullable component method");
      // viewModelFactory.get() is called on every injection rather than once in the constructor.
      target.viewModelFactory = this.viewModelFactory.get();
   }

   /**
    * Like injectSearch but features is not assigned. getControlsFeatures() is still called and checked, so
    * a null there still aborts injection.
    */
   @Override
   public void injectRouteDetails(ControlsFragment target) {
      target.analytics = Objects.requireNonNull(this.host.getControlsAnalytics(), "Cannot return null from a non-@Nullable component method");
      target.featureMediator = Objects.requireNonNull(this.driverComponent.getCombinedListener(), "Cannot return null from a non-@Nullable component method");
      target.supportLog = Objects.requireNonNull(this.host.getDriverState(), "Cannot return null from a non-@Nullable component method");
      Objects.requireNonNull(this.host.getControlsFeatures(), "Cannot return null from a non-@Nullable component method");
      target.viewModelFactory = this.viewModelFactory.get();
   }

   /**
    * Sets analytics, featureMediator, supportLog and viewModelFactory. getControlsFeatures() is never
    * called here.
    */
   @Override
   public void injectQrScanner(ActiveOrderControlsFragment target) {
      target.analytics = Objects.requireNonNull(this.host.getControlsAnalytics(), "Cannot return null from a non-@Nullable component method");
      target.featureMediator = Objects.requireNonNull(this.driverComponent.getCombinedListener(), "Cannot return null from a non-@Nullable component method");
      target.supportLog = Objects.requireNonNull(this.host.getDriverState(), "Cannot return null from a non-@Nullable component method");
      target.viewModelFactory = this.viewModelFactory.get();
   }

   /**
    * Sets only featureMediator; the host is not read at all, so a null host getter cannot abort
    * this injection.
    */
   @Override
   public void injectMapControls(MapControlsFragment target) {
      target.featureMediator = Objects.requireNonNull(this.driverComponent.getCombinedListener(), "Cannot return null from a non-@Nullable component method");
   }

   /**
    * Each get() calls host.getControlsFeatures() again and keeps no instance, so a later null
    * result still throws.
    */
   public static final class FeatureFlagsProvider implements Provider<FeatureFlags> {
      public final MapControlsDependencies component;

      public FeatureFlagsProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public FeatureFlags get() {
         return Objects.requireNonNull(this.component.getControlsFeatures(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns host.getTariffStore() typed as RouterProvider; it reaches chatApiProvider through the
    * orderStatsProvider field.
    */
   public static final class OrderStatsProvider implements Provider<RouterProvider> {
      public final MapControlsDependencies component;

      public OrderStatsProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public RouterProvider get() {
         return Objects.requireNonNull(this.component.getTariffStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns host.getOrderStore() typed as MapBoundsSource; it is stored in the ratingProvider
    * field.
    */
   public static final class SupplierProvider implements Provider<MapBoundsSource> {
      public final MapControlsDependencies component;

      public SupplierProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public MapBoundsSource get() {
         return Objects.requireNonNull(this.component.getOrderStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns host.getAuthStore() typed as DemandDomainApi; it is stored in the supplierProvider
    * field.
    */
   public static final class ShiftProvider implements Provider<DemandDomainApi> {
      public final MapControlsDependencies component;

      public ShiftProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public DemandDomainApi get() {
         return Objects.requireNonNull(this.component.getAuthStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns host.getMapLayersPreferences(); one instance of this provider is shared by two
    * composites.
    */
   public static final class ChatProvider implements Provider<MapLayersPreferencesUseCase> {
      public final MapControlsDependencies component;

      public ChatProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public MapLayersPreferencesUseCase get() {
         return Objects.requireNonNull(this.component.getMapLayersPreferences(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns host.getPaymentStore() typed as ItemsSource for the zone-state factory.
    */
   public static final class ProfileProvider implements Provider<ItemsSource> {
      public final MapControlsDependencies component;

      public ProfileProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public ItemsSource get() {
         return Objects.requireNonNull(this.component.getPaymentStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Reads getCombinedListener() from the listener source, not the host, on every get().
    */
   public static final class DriverProvider implements Provider<CombinedListener> {
      public final ListenerProvider listenerProvider;

      public DriverProvider(ListenerProvider listenerProvider) {
         this.listenerProvider = listenerProvider;
      }

      @Override
      public CombinedListener get() {
         return Objects.requireNonNull(this.listenerProvider.getCombinedListener(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns host.getOrdersCache() typed as LocationProvider2; it is stored in the shiftProvider
    * field.
    */
   public static final class DriverStateProvider implements Provider<LocationProvider2> {
      public final MapControlsDependencies component;

      public DriverStateProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public LocationProvider2 get() {
         return Objects.requireNonNull(this.component.getOrdersCache(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns host.getSettingsStore() typed as SchedulerProvider; it is stored in the apiProvider
    * field.
    */
   public static final class ApiProvider implements Provider<SchedulerProvider> {
      public final MapControlsDependencies component;

      public ApiProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public SchedulerProvider get() {
         return Objects.requireNonNull(this.component.getSettingsStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns host.getMapPaddingController() typed as MapRouteController; it is stored in the
    * routeProvider field.
    */
   public static final class RouteProvider implements Provider<MapRouteController> {
      public final MapControlsDependencies component;

      public RouteProvider(MapControlsDependencies component) {
         this.component = component;
      }

      @Override
      public MapRouteController get() {
         return Objects.requireNonNull(this.component.getMapPaddingController(), "Cannot return null from a non-@Nullable component method");
      }
   }
}
