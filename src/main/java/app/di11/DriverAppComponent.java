package app.di11;

import android.content.Context;

/**
 * The application component as the driver screens read it (MainApplication.appComponent): the
 * application graph's context and schedulers.
 */
public abstract class DriverAppComponent implements SchedulerProviderOwner {
    public final DriverAppComponent self = this;

    public abstract Context getAppContext();
}
