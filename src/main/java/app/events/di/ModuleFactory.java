/*
 * A factory whose id, fixed at construction, chooses which object get builds from the value of the
 * single wrapped provider. The provider is declared as Provider<LogEventHandler>, but each case
 * casts the value to the type it needs, such as Context, KeyValueStorage, SchedulerProvider,
 * Tracker or SuggestViewModel. An instance must therefore be built with a provider of the matching
 * type, or get throws a ClassCastException. Each get reads the provider and constructs a new
 * object; nothing is cached in this class.
 */
package app.events.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import analytics3.AnalyticsHolder;
import analytics4.Tracker;
import app.analytics.firebase.FirebaseEventTracker;
import app.analytics.yandex.YandexMetricaAnalytics;
import app.device.ContextInfoProvider;
import app.devicestatus.BackgroundDataChecker;
import app.devicestatus.BatteryOptimizationChecker;
import app.devicestatus.ContextOwner;
import app.devicestatus.LocationServicesChecker;
import app.diagnostics.issues.IssueInfoProvider;
import app.diagnostics2.NetworkConnectionCheck;
import app.diagnostics2.WebSocketCheck;
import app.di11.DeepLinkReferralListener;
import app.driver.problem.DriverProblemRepository;
import app.imageloading.ContextHolder;
import app.logging.LogEventHandler;
import app.order.AlertOrderIdStore;
import app.orders.data.ViewedOrdersRepository;
import app.packages.PackageCheckerImpl;
import app.prefs.KeyValueStorage;
import api.response2.ApiResponseParser;
import driver.settings.DriverSettingsWriter;
import lifecycle.TrackingController;
import app.permission3.RunInBackgroundPermissionAction;
import location.LocationProvider2;
import settings.api.SettingsDependencies;
import app.core2.EventManager;
import app.core2.OrderRatingSender;
import app.diagnostics2.PingHostsCheck;
import schedulers.SchedulerProvider;
import localsettings.LocalSettingsRepository;
import storage.SettingsStorage;
import suggest.SuggestViewModel;
import suggest3.SuggestGalneTix;
import suggest3.SuggestRepositoryHolder;
import suggest3.SuggestSecondarySource;
import suggest3.SuggestStringSource;
import suggest3.SuggestThirdSource;

public final class ModuleFactory
  implements fj.d_2
{
  /**
   * Ids 0 to 28 have their own cases, and any other id falls to the default.
   */
  public final int id;
  /**
   * The LogEventHandler type fits only case 0; every other case treats the value as a different
   * type.
   */
  public final Provider<LogEventHandler> provider;
  
  public ModuleFactory(Provider paramProvider, int paramInt)
  {
    id = paramInt;
    provider = paramProvider;
  }
  
  @Override
  public Object get()
  {
    // Holds the provider's value between the read and the cast in each case.
    Object localObject;
    switch (id)
    {
    case 0: 
      localObject = provider.get();
      return new SocketLogger((LogEventHandler)localObject);
    case 1: 
      localObject = provider.get();
      return new OrderRatingSender((EventManager)localObject);
    case 2: 
      localObject = provider.get();
      return new RunInBackgroundPermissionAction((TrackingController)localObject);
    case 3: 
      localObject = provider.get();
      return new PackageCheckerImpl((Context)localObject);
    case 4: 
      localObject = provider.get();
      return new DeepLinkReferralListener((KeyValueStorage)localObject);
    case 5: 
      localObject = provider.get();
      return new ContextHolder((Context)localObject);
    case 6: 
      localObject = provider.get();
      // Unlike the other cases, case 6 constructs nothing. It returns the repository held by the
      // settings dependencies and throws a NullPointerException if that is null.
      SettingsDependencies locationComponentApi = (SettingsDependencies)localObject;
      LocationProvider2 repository = locationComponentApi.getRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
    case 7: 
      localObject = provider.get();
      return new ApiResponseParser((Gson)localObject);
    // Cases 8 to 14 each build a device-status or diagnostics helper from a Context.
    case 8: 
      localObject = provider.get();
      return new BackgroundDataChecker((Context)localObject);
    case 9: 
      localObject = provider.get();
      return new BatteryOptimizationChecker((Context)localObject);
    case 10: 
      localObject = provider.get();
      return new ContextOwner((Context)localObject);
    case 11: 
      localObject = provider.get();
      return new LocationServicesChecker((Context)localObject);
    case 12: 
      localObject = provider.get();
      return new NetworkConnectionCheck((Context)localObject);
    case 13: 
      localObject = provider.get();
      return new WebSocketCheck((Context)localObject);
    case 14: 
      localObject = provider.get();
      return new IssueInfoProvider((Context)localObject);
    case 15: 
      // Case 15 hands over the provider itself rather than its value, so the repository reads it
      // whenever it needs to.
      return new DriverProblemRepository((Provider)provider);
    case 16: 
      localObject = provider.get();
      return new AlertOrderIdStore((KeyValueStorage)localObject);
    case 17: 
      localObject = provider.get();
      return new ViewedOrdersRepository((SchedulerProvider)localObject);
    case 18: 
      localObject = provider.get();
      return new ContextInfoProvider((Context)localObject);
    case 19: 
      localObject = provider.get();
      return new DriverSettingsWriter((LocalSettingsRepository)localObject);
    case 20: 
      localObject = provider.get();
      return new SuggestRepositoryHolder((SuggestViewModel)localObject);
    // Cases 20 to 23 and case 26 all take a SuggestViewModel, so their instances need a provider
    // of that type.
    case 21: 
      localObject = provider.get();
      return new SuggestStringSource((SuggestViewModel)localObject);
    case 22: 
      localObject = provider.get();
      return new SuggestThirdSource((SuggestViewModel)localObject);
    case 23: 
      localObject = provider.get();
      return new SuggestSecondarySource((SuggestViewModel)localObject);
    case 24: 
      // Cases 24 and 25 both take a Tracker.
      localObject = provider.get();
      return new SettingsStorage((Tracker)localObject);
    case 25: 
      localObject = provider.get();
      return new AnalyticsHolder((Tracker)localObject);
    case 26: 
      localObject = provider.get();
      return new SuggestGalneTix((SuggestViewModel)localObject);
    case 27: 
      localObject = provider.get();
      return new PingHostsCheck((SchedulerProvider)localObject);
    case 28: 
      // The value is cast to Application, so a provider that yields only a plain Context fails
      // here even though most other cases accept one.
      localObject = provider.get();
      return new YandexMetricaAnalytics((Application)localObject, "YOUR_API_KEY");
    default: 
      // Any id other than 0 to 28 builds a FirebaseEventTracker, so an unexpected id yields a
      // tracker instead of failing.
      localObject = provider.get();
      return new FirebaseEventTracker((Context)localObject);
    }
  }
}
