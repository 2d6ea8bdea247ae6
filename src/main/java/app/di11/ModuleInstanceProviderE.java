/*
 * Returns a new DriverAppComponent.DriveUpToClientSubcomponentFactory on every get call, built
 * from the component's self reference and null.
 */
package app.di11;

import javax.inject.Provider;

public class ModuleInstanceProviderE implements Provider<Object> {
    public final DriverAppComponent module;

    public ModuleInstanceProviderE(DriverAppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new DriverAppComponent.DriveUpToClientSubcomponentFactory(module.self, null);
    }
}
