package sf0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.install.DefaultAppViewModel
import app.install.IssueDetailsFragment

/**
 * The issue details screen's component, kept in the application's registry while the screen lives:
 * injects the fragment and makes its view model.
 */
class IssueDetailsComponent(private val dependencies: IssueDetailsDependencies) {

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DefaultAppViewModel(
            dependencies.installCheckState(),
            dependencies.navigationActions(),
            dependencies.schedulerProvider(),
            dependencies.setWebViewCookiesUseCase(),
            dependencies.features()
        ) as T
    }

    fun inject(fragment: IssueDetailsFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.router = dependencies.defaultAppRouter()
        fragment.requestPermissionWithFlowUseCase = dependencies.requestPermissionWithFlowUseCase()
        fragment.supportLog = dependencies.supportLog()
    }
}

/** Makes the component for the registry's getOrCreate. */
class IssueDetailsComponentFactory(private val dependencies: IssueDetailsDependencies) : () -> Any {
    override fun invoke(): Any = IssueDetailsComponent(dependencies)
}
