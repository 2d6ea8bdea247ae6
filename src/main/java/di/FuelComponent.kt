package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fuel.FuelLogFragment
import app.fuel.FuelLogViewModel
import app.webconfig.WebConfigFactoryImpl
import javax.inject.Provider

/**
 * The fuel log's component, kept in the application's registry while the sheet lives: injects the
 * fragment and makes its view model.
 */
class FuelComponent(private val dependencies: FuelDependencies) {

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FuelLogViewModel(
            dependencies.schedulerProvider(),
            dependencies.fuelLocationProvider(),
            WebConfigFactoryImpl(dependencies.fuelAuthToken(), dependencies.featureFlags(), Provider { dependencies.fuelDeviceId() }),
            dependencies.tracker(),
            dependencies.getGson(),
            dependencies.getSupportLog()
        ) as T
    }

    fun inject(fragment: FuelLogFragment) {
        fragment.viewModelFactory = viewModelFactory
    }
}

/**
 * Makes the component for the registry's getOrCreate.
 */
class FuelComponentProvider(private val dependencies: FuelDependencies) : () -> Any {
    override fun invoke(): Any = FuelComponent(dependencies)
}
