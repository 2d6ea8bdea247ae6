package app

import di.ApplicationComponentImpl
import driver.session.DriverSessionManager
import javax.inject.Provider

/**
 * The application class (ZennoMexDriver extends it): App with its graph, read under the names the
 * screens use.
 */
open class MainApplication : App(), dependency.HasComponentDependencies<Any?> {

    /** The signed-in driver's session, as UserLog and OrderLog read the bank id. */
    @JvmField
    val userProvider = Provider<DriverSessionManager> { (appComponent as ApplicationComponentImpl).sessionManager.get() }

    /** The app's initializers, which ActivityLifecycleTracker creates when the first screen is created. */
    val appInitializer get() = (appComponent as ApplicationComponentImpl).appInitializer

    companion object {
        @JvmStatic
        fun getInstance(): MainApplication = appContext as MainApplication

        @Suppress("DEPRECATION")
        @JvmStatic
        val legacyComponent: LegacyComponent
            get() = App.getLegacyComponent()
    }
}
