/*
 * A zero-argument lambda that builds a new DaggerLocationComponent on every invoke from the
 * Android context it holds. It casts the context to HasComponentDependencies and reads the
 * application component. It then checks that the component is non-null and passes it as
 * FeatureDependencies, together with the context, into the component constructor. Nothing is
 * cached, so callers that need one shared component must keep the result themselves.
 */
package app.di7

import android.content.Context
import app.di26.HasComponentDependencies
import com.bumptech.glide.load.engine.q_2
import java.util.Objects
import t6.CastHelper
import t6.RetryPolicy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ComponentProvider(private val context: Context) : Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        val context = context
        val obj: Any
        // The as cast throws ClassCastException when the context does not implement
        // HasComponentDependencies.
        val cast = CastHelper.cast(
            context,
            "context",
            "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>"
        ) as HasComponentDependencies<*>
        val applicationComponent = cast.getApplicationComponent()
        // requireNonNull throws NullPointerException with this message when no application
        // component is returned, before the cast below can run.
        Objects.requireNonNull(
            applicationComponent,
            "null cannot be cast to non-null type Component of ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder.Companion.getApplicationDependency"
        )
        // The application component must also implement FeatureDependencies; otherwise this cast
        // throws ClassCastException.
        obj =
            DaggerLocationComponent(
                RetryPolicy(7),
                q_2(10),
                applicationComponent as FeatureDependencies,
                context,
                null
            )
        return obj
    }
}
