package app.di16;

import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;

import schedulers.SchedulerProvider;

import wk.j_2;

public final class RamEntityDataSourceModule {

    // Checks the first argument for null under the given parameter name, then builds the source from the second.
    public static RamEntityDataSource provideRamEntityDataSource(SchedulerProvider schedulerProvider, String str, SchedulerProvider schedulerProvider2) {
        j_2.e(schedulerProvider, str);
        return new RamEntityDataSource(schedulerProvider2);
    }
}
