package app.di26

import android.content.Context

/**
 * Reads a feature's dependency off the application component, which implements every dependency
 * interface; throws ClassCastException when it is not a T.
 */
object DependencyProvider {
    inline fun <reified T> getDependency(context: Context): T =
        (context.applicationContext as HasComponentDependencies<*>).getApplicationComponent() as T
}
