/*
 * Shows no UI. On creation it injects its view-model factory from a registered screen component,
 * applies the run-in-background success use case, and closes its task at once. The injector
 * registered in onCreate is unregistered in onDestroy under the same class key.
 */
package ru.zennomex.driver.common.permission.impl.presentation

import activity.FullscreenActivity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di26.HasComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import app.di10.ControllerFactory
import app.di10.ScreenComponent as RunInBackgroundDependencies
import app.di10.RunInBackgroundInjector
import app.permission.flow.RunInBackgroundCheckFragmentFactory

class DummyRunInBackgroundActivity : FullscreenActivity() {

    /**
     * Lazy, so it is first resolved in onCreate after injection has set viewModelFactory. Reading
     * it earlier would fail on the unset lateinit.
     */
    private val viewModel: RunInBackgroundCheckFragmentFactory by lazy {
        ViewModelProvider(this, viewModelFactory)[RunInBackgroundCheckFragmentFactory::class.java]
    }
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun isFullscreenRequired(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Register the screen component and inject this activity from it
        val dependencies = ComponentDependenciesHolder.getApplicationDependency<RunInBackgroundDependencies>(applicationContext)
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .requireRegistry()
            .register(RunInBackgroundInjector::class.java, ControllerFactory(applicationContext, dependencies))
            .injectActivity(this)
        super.onCreate(savedInstanceState)
        viewModel.runInBackgroundPermissionCheckSuccessUseCase.applyRunInBackground()
        // Finishes the activity and removes its task, so nothing is left in recents.
        finishAndRemoveTask()
    }

    override fun onDestroy() {
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .requireRegistry()
            .unregister(RunInBackgroundInjector::class.java)
        super.onDestroy()
    }
}
