/*
 * Each get() builds a ProfileFragmentInjectorFactory from the held
 * DriverProfilesActivitySubcomponent's parent and module, the same two inputs its sibling fragment
 * provider uses.
 */
package app.di11;

import javax.inject.Provider;

public class ProfileFragmentInjectorProvider implements Provider<Object> {
  public final DriverAppComponent.DriverProfilesActivitySubcomponent source;

  public ProfileFragmentInjectorProvider(DriverAppComponent.DriverProfilesActivitySubcomponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new DriverAppComponent.DriverProfilesActivitySubcomponent.ProfileFragmentInjectorFactory(source.parent, source.module);
  }
}
