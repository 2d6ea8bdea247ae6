/*
 * Builds an AnalyticsTrackerNone around the ActionLogger singleton on every get(). AppComponent
 * takes the one factory object kept in InstanceHolder and wraps it before use.
 */
package app.di11;

import app.inject2.ActionLogger;
import dagger.internal.Factory;
import trackers.AnalyticsTrackerNone;

public final class AnalyticsTrackerNoneFactory implements Factory<AnalyticsTrackerNone> {
  @Override
  public AnalyticsTrackerNone get() {
    AnalyticsTrackerNone none = new AnalyticsTrackerNone(ActionLogger.INSTANCE);
    return none;
  }

  public static final class InstanceHolder {
    public static final AnalyticsTrackerNoneFactory instance = new AnalyticsTrackerNoneFactory();
  }
}
