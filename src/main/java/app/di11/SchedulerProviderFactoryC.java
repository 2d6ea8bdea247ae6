/*
 * Gets a SchedulerProvider on each get call and passes it to
 * RamEntityDataSourceModule.provideRamEntityDataSource along with the name "schedulerProvider".
 */
package app.di11;

import app.di16.RamEntityDataSourceModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import schedulers.SchedulerProvider;

public final class SchedulerProviderFactoryC implements Factory {
    public final Provider<SchedulerProvider> schedulerProvider;

    public SchedulerProviderFactoryC(Provider<SchedulerProvider> schedulerProvider) {
        super();
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        SchedulerProvider provider = this.schedulerProvider.get();
        // Nothing is cached here; each get call asks the module again with the provider just
        // obtained.
        return RamEntityDataSourceModule.provideRamEntityDataSource(provider, "schedulerProvider", provider);
    }

}
