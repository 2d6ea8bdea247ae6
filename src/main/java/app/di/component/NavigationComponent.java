/*
 * Builds a BooleanFlagProvider by wrapping the AppSettings taken from the parent provider in an
 * ObservableFlag. It fails fast with a NullPointerException when the parent yields no settings.
 */
package app.di.component;

import app.flags2.BooleanFlagProvider;
import app.flags3.ObservableFlag;
import app.settings.AppSettings;

import java.util.Objects;

public final class NavigationComponent
  extends ComponentHolder
{
  public final FeatureComponentProvider parent;
  
  public NavigationComponent(FeatureComponentProvider parent, Builder builder)
  {
    this.parent = parent;
  }
  
  @Override
  public BooleanFlagProvider getComponent()
  {
    // Each call asks the parent again and builds a new ObservableFlag, so this component itself
    // keeps no flag.
    AppSettings localAppSettings = parent.getFeatureComponent();
    return new ObservableFlag(Objects.requireNonNull(localAppSettings, "Cannot return null from a non-@Nullable component method"));
  }
}
