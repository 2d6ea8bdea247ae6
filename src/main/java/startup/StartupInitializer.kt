package startup

import timber.log.Timber

/** What runs first when the application starts: the log. */
class StartupInitializer {
    fun initialize() {
        if (Timber.forest().isEmpty()) Timber.plant(Timber.DebugTree())
    }
}
