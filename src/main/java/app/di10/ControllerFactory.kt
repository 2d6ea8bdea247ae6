/*
 * A no-argument function object that builds a new CoreComponent from the held ScreenComponent and
 * Context on every invoke.
 */
package app.di10

import android.content.Context
import kotlin.jvm.internal.Lambda

class ControllerFactory(
    private val context: Context,
    private val component: ScreenComponent
) : Lambda<CoreComponent>(0), () -> CoreComponent {
    override fun invoke(): CoreComponent = CoreComponent(component, context)
}
