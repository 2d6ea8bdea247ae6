package qualitycarddi

import androidx.lifecycle.ViewModel
import app.report.ReportRepository
import app.viewmodel2.MapViewModelFactory
import galvibex.GalviBexFragment
import galvibex.GalviBexViewModel
import javax.inject.Provider
import qualitycardstore.GalviBexActor
import qualitycardstore.GalviBexNewsPublisher
import qualitycardstore.GalviBexReducer

/**
 * Builds the quality card's component from the application's dependencies, as the registry's
 * createBlock: its view model loads through the quality API and the rating history repository.
 */
internal class GalviBexComponentFactory(
    private val dependencies: GalviBexDependencies
) : () -> GalviBexComponent {

    override fun invoke(): GalviBexComponent = object : GalviBexComponent {

        override fun inject(fragment: GalviBexFragment) {
            val viewModel = Provider<ViewModel> {
                val qualityApi = dependencies.qualityApi()
                GalviBexViewModel(
                    GalviBexActor(
                        qualityApi,
                        ReportRepository(qualityApi, dependencies.analytics()),
                        dependencies.schedulers()
                    ),
                    GalviBexReducer(),
                    GalviBexNewsPublisher()
                )
            }
            fragment.viewModelFactory = MapViewModelFactory(mutableMapOf<Class<out ViewModel>, Provider<ViewModel>>(GalviBexViewModel::class.java to viewModel))
        }
    }
}
