package quality.details.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import quality.details.QualityDetailsFragment
import quality.details.QualityDetailsState
import quality.details.QualityDetailsViewModel

/**
 * Builds the QualityDetailsComponent the registry keeps for the screen; its view model starts
 * from the state the fragment read from its arguments.
 */
class QualityDetailsModule(private val state: QualityDetailsState) : () -> QualityDetailsComponent {

    override fun invoke(): QualityDetailsComponent = object : QualityDetailsComponent {
        override fun inject(fragment: QualityDetailsFragment) {
            fragment.viewModelFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    modelClass.cast(QualityDetailsViewModel(state))!!
            }
        }
    }
}
