/*
 * Returns a newly constructed RouteState on each get(). AppComponent wraps the single
 * InstanceHolder factory to form routeStateProvider.
 */
package app.di11;

import dagger.internal.Factory;
import app.driver.di.RouteState;

public final class RouteStateFactory implements Factory<RouteState> {
  @Override
  public RouteState get() {
    RouteState state = new RouteState();
    return state;
  }

  public static final class InstanceHolder {
    public static final RouteStateFactory instance = new RouteStateFactory();
  }
}
