package app.component

import analytics4.Tracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.screenstate.ScreenStateViewModel
import app.viewmodel2.MapViewModelFactory
import documents.errors.ErrorHandler
import documents.errors.SigningErrorAdapter
import documents.list.DocumentsListViewModel
import javax.inject.Provider

/**
 * The documents list's component, as Dagger writes it (its @Component is not in the tree; the SMS
 * signing screen's DaggerSmsCodeComponent is its sibling): built by factory().create from the
 * application's FeatureComponent, it hands DocumentsListFragment its view model factory (the list's
 * view model and the activity's screen-state view model, which the fragment reads for its title).
 */
class DaggerAppComponent private constructor(private val dependencies: FeatureComponent) {

    /** The component's own dependency accessors (the fragment asks it for the tracker). */
    val component: Component = Component(dependencies)

    private val viewModelFactory: ViewModelProvider.Factory = MapViewModelFactory(mutableMapOf(
        DocumentsListViewModel::class.java to Provider<ViewModel> {
            DocumentsListViewModel(
                dependencies.schedulers,
                dependencies.pagedListSource,
                dependencies.pagingTransformer,
                dependencies.documentsFetcher,
                dependencies.documentDetails,
                dependencies.analytics,
                dependencies.navigator,
                SigningErrorAdapter(dependencies.navigator),
                ErrorHandler(dependencies.network)
            )
        },
        ScreenStateViewModel::class.java to Provider<ViewModel> { ScreenStateViewModel() }
    ))

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    class Component(private val dependencies: FeatureComponent) {
        fun analytics(): Tracker = requireNotNull(dependencies.analytics) {
            "Cannot return null from a non-@Nullable component method"
        }
    }

    class Factory {
        fun create(dependencies: FeatureComponent): DaggerAppComponent = DaggerAppComponent(dependencies)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
