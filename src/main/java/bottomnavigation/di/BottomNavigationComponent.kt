package bottomnavigation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bottomnavigation.BottomNavigationFragment
import bottomnavigation.BottomNavigationViewModel
import schedulers.DefaultSchedulerProvider

/**
 * The bottom navigation's component, kept in the application's registry while the bar lives:
 * injects the fragment and makes its view model.
 */
class BottomNavigationComponent(private val dependencies: BottomNavigationDependencies) {

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BottomNavigationViewModel(
            dependencies.newsTimer(),
            dependencies.schedulerProvider() as? DefaultSchedulerProvider ?: DefaultSchedulerProvider(),
            dependencies.tracker(),
            dependencies.preOrderAvailability(),
            dependencies.newDorraTorNotification(),
            dependencies.featureFlags(),
            dependencies.personalGoals()
        ) as T
    }

    fun inject(fragment: BottomNavigationFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.featureMediator = dependencies.combinedListener
        fragment.analytics = dependencies.tracker()
    }
}

/**
 * Makes the component for the registry's getOrCreate.
 */
class BottomNavigationComponentFactory(private val dependencies: BottomNavigationDependencies) : () -> Any {
    override fun invoke(): Any = BottomNavigationComponent(dependencies)
}
