/*
 * Returns a new DriverAppComponent.DiagnosticsActivityInjectorFactory on every get call, built
 * from the component's self reference and null.
 */
package app.di11;

import javax.inject.Provider;

public class ModuleInstanceProviderA implements Provider<Object> {
    public final DriverAppComponent module;

    public ModuleInstanceProviderA(DriverAppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new DriverAppComponent.DiagnosticsActivityInjectorFactory(module.self, null);
    }
}
