package documentsdi

import androidx.lifecycle.ViewModel
import app.screenstate.ScreenStateViewModel
import app.viewmodel2.MapViewModelFactory
import documents.bottomsheet.DocumentsBottomSheetFragment
import javax.inject.Provider

/**
 * The documents sheet's component, as Dagger writes it (its @Component is not in the tree): built by
 * factory().create from the application's dependencies, it injects the sheet's view model factory
 * (the title state, shared with the screens in the sheet), its router and analytics.
 */
class DaggerDocumentsBottomSheetComponent private constructor(
    private val dependencies: DocumentsBottomSheetDependencies
) {
    fun inject(fragment: DocumentsBottomSheetFragment) {
        fragment.viewModelFactory = MapViewModelFactory(mutableMapOf(
            ScreenStateViewModel::class.java to Provider<ViewModel> { ScreenStateViewModel() }
        ))
        fragment.documentsHostRouter = dependencies.documentsRouter()
        fragment.analytics = dependencies.analytics()
    }

    class Factory {
        fun create(dependencies: DocumentsBottomSheetDependencies): DaggerDocumentsBottomSheetComponent =
            DaggerDocumentsBottomSheetComponent(dependencies)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
