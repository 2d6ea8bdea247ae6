package app.di11;

import schedulers.SchedulerProvider;

/** A component that hands out the app's schedulers. */
public interface SchedulerProviderOwner {
    SchedulerProvider schedulerProvider();
}
