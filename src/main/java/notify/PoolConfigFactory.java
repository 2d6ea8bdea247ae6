/*
 * Returns the component's shared PoolConfig on every get, and throws a NullPointerException with
 * the given message if that field is null.
 */
package notify;

import dagger.internal.Factory;

import java.util.Objects;

public final class PoolConfigFactory implements Factory {
  public final NotifyComponent component;

  public PoolConfigFactory(final NotifyComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(component.poolConfig, "Cannot return null from a non-@Nullable @Provides method");
  }
}
