package app.scene

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelFactoryProvider
import javax.inject.Provider
import navigation.NavigationHost
import navigation.NavigationStore
import requisites2.RequisitesFragment
import requisites2.RequisitesInputBottomSheet
import requisites2.RequisitesSavedRouter

/**
 * The requisites screens' component: hands the sheet and the form their dependencies and the
 * factory of their view models.
 */
class ScreenPresenter(private val dependencies: ScreenDependencies) : ScreenView {

    private val viewModelFactory: ViewModelProvider.Factory = ViewModelFactoryProvider(
        Provider<Map<Class<*>, Provider<Any>>> {
            mapOf(
                NavigationHost::class.java to Provider<Any> {
                    NavigationHost(dependencies.requisitesFlow, dependencies.getSchedulerProvider()).also {
                        it.router = RequisitesSavedRouter(it, dependencies.requisitesStorage)
                    }
                },
                NavigationStore::class.java to Provider<Any> {
                    NavigationStore(
                        dependencies.requisitesFlow,
                        dependencies.requisitesStorage,
                        dependencies.accountRepository,
                        dependencies.getSchedulerProvider()
                    )
                }
            )
        }
    ).get()

    override fun bindModel(model: RequisitesInputBottomSheet) {
        model.viewModelFactory = viewModelFactory
        model.driverInfoStore = dependencies.requisitesResultListener
        model.router = dependencies.combinedListener
        model.analytics = dependencies.getAnalytics()
    }

    override fun bindEvents(fragment: RequisitesFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.analytics = dependencies.getAnalytics()
    }
}
