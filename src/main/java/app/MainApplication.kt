package app

/**
 * The application class (ZennoMexDriver extends it): App with its graph, read under the names the
 * screens use.
 */
open class MainApplication : App(), dependency.HasComponentDependencies<Any?> {

    companion object {
        @JvmStatic
        fun getInstance(): MainApplication = appContext as MainApplication

        @Suppress("DEPRECATION")
        @JvmStatic
        val legacyComponent: LegacyComponent
            get() = App.getLegacyComponent()
    }
}
