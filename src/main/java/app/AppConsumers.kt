package app

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import timber.log.Timber

/** Handles an app event: [kind] 0 is a text update, 1 an app update. */
class AppEventConsumer(private val app: App, private val kind: Int) : Consumer<String> {
    override fun accept(event: String) = Timber.i("%s: %s", if (kind == 0) "Text update" else "App update", event)
}

/** Logs whether the app went to the foreground or the background. */
class AppStateConsumer(private val app: App) : Consumer<Boolean> {
    override fun accept(foreground: Boolean) = Timber.i("App in %s", if (foreground) "foreground" else "background")
}

/** Lets an app update through only when it names a version other than the installed one. */
class UpdateFilter(private val app: App) : Predicate<String> {
    override fun test(version: String): Boolean =
        version.isNotBlank() && version != app.packageManager.getPackageInfo(app.packageName, 0).versionName
}

/** Turns an updated version into the text shown for it. */
object UpdateMapper : Function<String, String> {
    override fun apply(version: String) = "Version $version is available"
}

/** Logs a failure of the text updates stream. */
object TextUpdatesErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error)
}

/** Logs a failure of the app state stream. */
object AppStateErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error)
}

/** Logs a failure of the app updates stream before it is retried. */
object UpdateErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error)
}
