/*
 * Returns the component's shared Settings2 on every get, and throws a NullPointerException if that
 * field is null.
 */
package notify;

import dagger.internal.Factory;

import java.util.Objects;

public final class SettingsFactory implements Factory {
  public final NotifyComponent component;

  public SettingsFactory(final NotifyComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(component.settings, "Cannot return null from a non-@Nullable @Provides method");
  }
}
