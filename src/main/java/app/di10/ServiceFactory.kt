/*
 * A no-argument function object that returns a fresh CoreComponentBuilder from the held
 * AppComponent and Context on every call.
 */
package app.di10

import android.content.Context
import kotlin.jvm.internal.Lambda

class ServiceFactory(
    private val context: Context,
    private val component: AppComponent
) : Lambda<CoreComponentBuilder>(0), () -> CoreComponentBuilder {
    override fun invoke(): CoreComponentBuilder = CoreComponentBuilder(component, context)
}
