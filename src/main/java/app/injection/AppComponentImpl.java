/*
 * Builds a component from one AppDependencies object. Seven small Provider classes each adapt one
 * getter of it, and the constructor feeds all seven into a SwitchingProvider2 whose result,
 * wrapped in fj.c_2 unless already one, backs getSessionHolder(). getPermissionSource() bypasses
 * the providers and builds a new MapTrafficCameraVisibility from three getters on every call. The
 * adapters read dependencies lazily, so a getter returning null fails only when its provider's
 * get() runs.
 */
package app.injection;

import api.contract.ProfileApi;

import app.chat.model.SwitchingProvider2;

import app.di25.FeatureProvider;
import app.component.AppDependencies;

import app.data.FlagStore;

import app.errorlog.OrderStatusSecurityLogger;

import app.features4.FeatureFlags;

import app.location.PermissionSource;

import app.map.visibility.MapTrafficCameraVisibility;

import app.network.api.SlogsApi;

import app.security.SecurityApi;

import startup.AppInitializer;

import driver.logging.EventLogger;

import java.util.Objects;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class AppComponentImpl implements FeatureProvider {
  /**
   * Kept as a field because getPermissionSource() reads three getters from it directly on each
   * call.
   */
  public final AppDependencies dependencies;

  public Provider<FlagStore> configProvider;

  public Provider<SchedulerProvider> resourceProvider;

  public Provider<FeatureFlags> authProvider;

  public Provider<EventLogger> storageProvider;

  public Provider<SecurityApi> networkProvider;

  public Provider<SlogsApi> clockProvider;

  public Provider<ProfileApi> analyticsProvider;

  /**
   * Holds the SwitchingProvider2 as built. sessionProvider holds the same provider after the
   * fj.c_2 check and is the only one of the two read here.
   */
  public Provider<OrderStatusSecurityLogger> repositoryProvider;

  public Provider<AppInitializer> sessionProvider;

  public AppComponentImpl(AppDependencies dependencies) {
    this.dependencies = dependencies;
    // initialize assigns every provider field; until it returns, sessionProvider is null and
    // getSessionHolder() would throw NullPointerException.
    initialize(dependencies);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppDependencies dependencies) {
    this.configProvider = new FlagStoreProvider(dependencies);
    this.resourceProvider = new ResourceProvider(dependencies);
    this.authProvider = new AuthProvider(dependencies);
    this.storageProvider = new StorageProvider(dependencies);
    this.networkProvider = new NetworkProvider(dependencies);
    this.clockProvider = new ClockProvider(dependencies);
    this.analyticsProvider = new ServiceProvider(dependencies);
    // The seven adapters are positional arguments in this exact order, followed by the constant 2;
    // with raw types, swapping two of them would still compile.
    Provider provider = new SwitchingProvider2(configProvider, resourceProvider, authProvider, storageProvider, networkProvider, clockProvider, analyticsProvider, 2);
    this.repositoryProvider = provider;
    Object sentinel = fj.c_2.c;
    // An instance that already is fj.c_2 is kept as it is, so wrapping never nests.
    this.sessionProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
  }

  @Override
  public PermissionSource getPermissionSource() {
    // Each call creates a new MapTrafficCameraVisibility. A null location source, analytics
    // tracker or session holder throws NullPointerException with the shown message before
    // construction.
    return new MapTrafficCameraVisibility(Objects.requireNonNull(dependencies.getLocationSource(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.getSessionHolder(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public AppInitializer getSessionHolder() {
    // This is not the same as dependencies.getSessionHolder(), which AuthProvider exposes; it
    // returns the result of the SwitchingProvider2 chain.
    return sessionProvider.get();
  }

  /**
   * Each adapter below calls one AppDependencies getter on every get() and throws
   * NullPointerException with the given message if it returns null. The getter called, not the
   * class name, decides what each supplies; for example, StorageProvider returns
   * getResourceProvider().
   */
  public static final class FlagStoreProvider implements Provider {
    public final AppDependencies dependencies;

    public FlagStoreProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class AuthProvider implements Provider {
    public final AppDependencies dependencies;

    public AuthProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getSessionHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ResourceProvider implements Provider {
    public final AppDependencies dependencies;

    public ResourceProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ServiceProvider implements Provider {
    public final AppDependencies dependencies;

    public ServiceProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getNetworkConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class StorageProvider implements Provider {
    public final AppDependencies dependencies;

    public StorageProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class NetworkProvider implements Provider {
    public final AppDependencies dependencies;

    public NetworkProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getClock(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ClockProvider implements Provider {
    public final AppDependencies dependencies;

    public ClockProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
