/*
 * Supplies a new RamEntityDataSource on each get. It passes the scheduler provider to
 * RamEntityDataSourceModule twice: once as the value to null-check under the name
 * "schedulerProvider" and once as the constructor argument.
 */
package app.chat;

import javax.inject.Provider;

import app.di16.RamEntityDataSourceModule;

import schedulers.SchedulerProvider;

public final class RamEntityDataSourceProvider implements fj.d_2 {

    public final Provider<SchedulerProvider> schedulerProvider;

    public RamEntityDataSourceProvider(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        SchedulerProvider schedulerProvider = this.schedulerProvider.get();
        return RamEntityDataSourceModule.provideRamEntityDataSource(schedulerProvider, "schedulerProvider", schedulerProvider);
    }
}
