package app.documents.sms.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.rx.SignFinishedAction
import app.confirmcode.ConfirmationCodeMappings
import app.confirmcode.ResendCodeRepository
import app.documents.sms.ErrorMessageResolver
import app.documents.sms.SmsCodeFragment
import app.screenstate.ScreenStateViewModel
import app.viewmodel2.MapViewModelFactory
import javax.inject.Provider
import selfemployed.documents.TordaNorCodeSender
import selfemployed.smssign.SmsCodeSignViewModel

/**
 * The SMS signing screen's component, as Dagger writes it (its @Component is not in the tree): built
 * by factory().create from the application's SmsCodeDependencies, it injects the fragment's view
 * model factory (the signing and the sheet's screen-state view models), the action that ends the
 * signing's loading state, the dependencies, the tracker, the feature mediator and the documents router.
 */
class DaggerSmsCodeComponent private constructor(
    private val dependencies: SmsCodeDependencies
) {
    fun inject(fragment: SmsCodeFragment) {
        val factory = MapViewModelFactory(mutableMapOf(
            SmsCodeSignViewModel::class.java to Provider<ViewModel> {
                val api = dependencies.selfEmployedApi()
                SmsCodeSignViewModel(
                    dependencies.schedulerProvider(),
                    ResendCodeRepository(api, ConfirmationCodeMappings()),
                    ErrorMessageResolver(dependencies.resourceProvider()),
                    dependencies.documentsErrorHandler(),
                    dependencies.documentIdsRepository(),
                    dependencies.pagedListSource(),
                    TordaNorCodeSender(api)
                )
            },
            ScreenStateViewModel::class.java to Provider<ViewModel> { ScreenStateViewModel() }
        ))
        fragment.viewModelFactory = factory
        fragment.dispatchRunnable =
            SignFinishedAction(ViewModelProvider(fragment, factory)[SmsCodeSignViewModel::class.java])
        fragment.dependencies = dependencies
        fragment.analytics = dependencies.tracker()
        fragment.featureMediator = dependencies.featureMediator()
        fragment.documentsHostRouter = dependencies.documentsRouter()
    }

    class Factory {
        fun create(dependencies: SmsCodeDependencies): DaggerSmsCodeComponent =
            DaggerSmsCodeComponent(dependencies)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
