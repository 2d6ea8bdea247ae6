/*
 * Each get() returns a new DriverProfilesFragmentInjectorFactory built from the held
 * DriverProfilesActivitySubcomponent's parent and module. ProfileFragmentInjectorProvider draws on
 * that same subcomponent type.
 */
package app.di11;

import javax.inject.Provider;

public class DriverProfilesFragmentInjectorProvider implements Provider<Object> {
  public final DriverAppComponent.DriverProfilesActivitySubcomponent source;

  public DriverProfilesFragmentInjectorProvider(DriverAppComponent.DriverProfilesActivitySubcomponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new DriverAppComponent.DriverProfilesActivitySubcomponent.DriverProfilesFragmentInjectorFactory(source.parent, source.module);
  }
}
