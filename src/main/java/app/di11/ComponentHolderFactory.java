/*
 * Creates a new ComponentHolder with its no-argument constructor on each get(). AppComponent wraps
 * the shared InstanceHolder factory in a DoubleCheckProvider.
 */
package app.di11;

import app.components.ComponentHolder;
import dagger.internal.Factory;

public final class ComponentHolderFactory implements Factory<ComponentHolder> {
  @Override
  public ComponentHolder get() {
    ComponentHolder comp = new ComponentHolder();
    return comp;
  }

  public static final class InstanceHolder {
    public static final ComponentHolderFactory instance = new ComponentHolderFactory();
  }
}
