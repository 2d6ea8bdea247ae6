/*
 * Constructs a new ScreenStateHolder on each get(). AppComponent wraps the InstanceHolder factory,
 * and that wrapped provider becomes a dependency of OrderRepositoryFactory.
 */
package app.di11;

import dagger.internal.Factory;
import app.ui.state.ScreenStateHolder;

public final class ScreenStateHolderFactory implements Factory<ScreenStateHolder> {
  @Override
  public ScreenStateHolder get() {
    ScreenStateHolder holder = new ScreenStateHolder();
    return holder;
  }

  public static final class InstanceHolder {
    public static final ScreenStateHolderFactory instance = new ScreenStateHolderFactory();
  }
}
