package app.di11;

import analytics4.Tracker;
import android.content.Context;
import app.prefs.KeyValueStorage;
import app.features4.FeatureFlags;
import com.google.gson.Gson;
import schedulers.SchedulerProvider;

/**
 * What the driver screens read from the application graph (DriverAppComponent.parentComponent):
 * its context, analytics, schedulers, Gson and feature flags.
 */
public interface DriverAppDependencies {
    Context getAppContext();

    Tracker getTracker();

    Tracker getAnalytics();

    SchedulerProvider getSchedulerProvider();

    Gson getGson();

    FeatureFlags getFeatureFlags();

    /** The feature flags, under the second name the screens read them by. */
    FeatureFlags getAppContext2();

    // The same values as the web pages read them (DriverAppComponent.coreComponent, WebFragment).
    SchedulerProvider schedulerProvider();

    /** The app's common preferences. */
    KeyValueStorage keyValueStorage();

    FeatureFlags featureFlags();

    Tracker tracker();

    Gson gson();

    /** The user agent the web pages are loaded with. */
    String userAgent();
}
