/*
 * Returns a new DriverAppComponent.ActivityInjectorComponent on every get call, built from the
 * component's self reference and null.
 */
package app.di11;

import javax.inject.Provider;

public class ModuleInstanceProviderG implements Provider<Object> {
    public final DriverAppComponent module;

    public ModuleInstanceProviderG(DriverAppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new DriverAppComponent.ActivityInjectorComponent(module.self, null);
    }
}
