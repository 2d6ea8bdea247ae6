package app

import app.di11.DriverAppComponent

/**
 * The application class (ZennoMexDriver extends it): App with its graph, read under the names the
 * screens use.
 */
open class MainApplication : App(), ru.zennomex.driver.App, dependency.HasComponentDependencies<Any?> {

    companion object {
        @JvmStatic
        fun getInstance(): MainApplication = appContext as MainApplication

        @Suppress("DEPRECATION")
        @JvmStatic
        val legacyComponent: LegacyComponent
            get() = App.getLegacyComponent()
    }

    /** The application component; throws outside the main process, where none is built. */
    override val appComponent: DriverAppComponent
        get() = applicationComponent as DriverAppComponent
}
