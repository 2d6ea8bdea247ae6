package app.di.component;

import app.di26.ComponentDependency;
import app.flags2.BooleanFlagProvider;

/**
 * The component that the application's registry keeps for the active order: it hands out the
 * boolean feature flag (NavigationComponent builds it from the app's settings).
 */
public abstract class ComponentHolder implements ComponentDependency {
  public abstract BooleanFlagProvider getComponent();
}
