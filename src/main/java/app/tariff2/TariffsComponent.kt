package app.tariff2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.elleria.Defaults
import app.tariffs.error.LaunchArguments
import app.viewmodel2.MapViewModelFactory
import javax.inject.Provider
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import tariffs.analytics.TariffEventSplitter

/**
 * The tariffs screen's component, as Dagger writes it (its @Component is not in the tree): built from the
 * application's TariffsDependencies, it injects TariffsFragment's view model factory (TariffsViewModel) and its
 * feature mediator.
 */
class TariffsComponent(private val dependencies: TariffsDependencies) {
    fun inject(fragment: TariffsFragment) {
        fragment.viewModelFactory = MapViewModelFactory(mutableMapOf(
            TariffsViewModel::class.java to Provider<ViewModel> {
                TariffsViewModel(dependencies.schedulerProvider(), dependencies.tariffList(),
                    TariffEventSplitter(dependencies.tracker(), dependencies.gson()), dependencies.changeTariffUseCase())
            }
        ))
        fragment.featureMediator = dependencies.featureMediator
    }
}

/** The tariffs screen's component for the application that context belongs to (the screen opens with no arguments). */
fun Defaults.create(context: Context, arguments: LaunchArguments): TariffsComponent =
    TariffsComponent(ComponentDependenciesHolder.getApplicationDependency(context.applicationContext))
