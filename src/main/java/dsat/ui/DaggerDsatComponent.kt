package dsat.ui

import androidx.lifecycle.ViewModel
import app.common.CommonDependencies
import app.di11.SchedulerProviderOwner
import app.dsat.impl.DsatGradeSubmitter
import app.viewmodel2.MapViewModelFactory
import javax.inject.Provider
import logging.deps.LoggingDependencies
import viewmodel.DsatViewModel

/**
 * The driver survey's component, as Dagger writes it (its @Component is not in the tree): built by factory().create
 * from the application's survey, scheduler, common and logging dependencies, it injects the sheet's view model
 * factory, whose DsatViewModel sends the grade through DsatGradeSubmitter.
 */
class DaggerDsatComponent private constructor(
    private val dsatDependencies: DsatDependencies,
    private val schedulerProviderOwner: SchedulerProviderOwner
) {
    fun inject(fragment: DsatFragment) {
        fragment.viewModelFactory = MapViewModelFactory(mutableMapOf(
            DsatViewModel::class.java to Provider<ViewModel> {
                DsatViewModel(DsatGradeSubmitter(dsatDependencies.dsatRepository(), schedulerProviderOwner.schedulerProvider()))
            }
        ))
    }

    class Factory {
        fun create(
            dsatDependencies: DsatDependencies,
            schedulerProviderOwner: SchedulerProviderOwner,
            commonDependencies: CommonDependencies,
            loggingDependencies: LoggingDependencies
        ): DaggerDsatComponent = DaggerDsatComponent(dsatDependencies, schedulerProviderOwner)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
