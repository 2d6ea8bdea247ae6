/*
 * Wires the location feature. A context provider and a provider that reads a LocationSource2 from
 * FeatureDependencies both feed a ServiceFactory. The factory's result is wrapped in
 * DoubleCheckProvider so that every getter works on the same LocationProvider2 repository.
 * getRouter and getStore each put that repository inside a new delegate, while getRepository
 * returns it as is.
 */
package app.di7;

import android.content.Context;

import app.contracts.LocationSource2;
import app.factory2.ServiceFactory;
import location.LocationProvider2;
import location.api.LocationObservableProvider;
import location.api.SingleLocationProvider;
import location.source2.LocationFlowDelegate;
import location.source2.LocationStreamDelegate;
import modules.LocationSourceModule;

import com.bumptech.glide.load.engine.q_2;

import inject.ContextProvider;
import inject.DoubleCheckProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class LocationComponent
  extends BaseFeature
{
  public final q_2 module;
  public Provider<Context> contextProvider;
  public Provider<LocationSource2> dependencyProvider;
  public Provider<LocationProvider2> locationRepositoryProvider;
  
  public LocationComponent(LocationSourceModule source, q_2 module, FeatureDependencies dependencies, Context context, LocationModule.Builder builder)
  {
    this.module = module;
    ContextProvider<Context> contextFactory = new ContextProvider<>(context);
    contextProvider = contextFactory;
    DependencyProvider dependencyFactory = new DependencyProvider(dependencies);
    dependencyProvider = dependencyFactory;
    // The factory receives the providers themselves rather than their values, so the context and
    // the navigator are read only when the factory asks for them.
    Provider provider = new ServiceFactory(source, contextFactory, dependencyFactory);
    // The repository is created once and cached.
    locationRepositoryProvider = !(provider instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(provider) : provider;
  }
  
  @Override
  public SingleLocationProvider getRouter()
  {
    // A fresh LocationFlowDelegate is returned on each call, but all of them sit on the one
    // repository from the cached provider.
    LocationProvider2 repository = locationRepositoryProvider.get();
    return new LocationFlowDelegate(repository);
  }
  
  @Override
  public LocationObservableProvider getStore()
  {
    // Like getRouter, this returns a new delegate per call over the same shared repository.
    LocationProvider2 repository = locationRepositoryProvider.get();
    return new LocationStreamDelegate(repository);
  }
  
  @Override
  public LocationProvider2 getRepository()
  {
    return locationRepositoryProvider.get();
  }
  
  /**
   * Adapts FeatureDependencies to the Provider interface so the ServiceFactory can pull the
   * LocationSource2 on demand.
   */
  public static final class DependencyProvider
    implements Provider
  {
    public final FeatureDependencies component;
    
    public DependencyProvider(FeatureDependencies paramFeatureDependencies)
    {
      component = paramFeatureDependencies;
    }
    
    @Override
    public Object get()
    {
      // A null navigator throws a NullPointerException with this message at the first get, instead
      // of failing later inside the repository.
      LocationSource2 local = component.getNavigator();
      Objects.requireNonNull(local, "Cannot return null from a non-@Nullable component method");
      return local;
    }
  }
}
