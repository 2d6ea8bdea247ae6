/*
 * Implements SplashDependencies by looking up the context's component on every property read
 * rather than caching it. Each getter casts the context to HasComponentDependencies and its
 * component to the needed owner type, then returns one member. A context or component of the wrong
 * type makes the read fail with a cast error.
 */
package solnefen

import android.content.Context
import app.broadcast.IntentReceiver
import app.di11.SchedulerProviderOwner
import app.data.ProgressSource
import app.di26.HasComponentDependencies
import app.features4.FeatureFlags
import push.PushTokens
import schedulers.SchedulerProvider
import utils.CastHelper

class ComponentDependenciesImpl(private val context: Context) : SplashDependencies {

    /**
     * Comes from the component viewed as a SchedulerProviderOwner, unlike the other properties,
     * which read a SplashComponentDependencies.
     */
    override val splashFeature: SchedulerProvider?
        get() = ((CastHelper.cast(context, "context",
                "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>")
                as HasComponentDependencies<*>).component as SchedulerProviderOwner).schedulerProvider()

    /**
     * Forwards location unchanged, so a null there is returned as null.
     */
    override val location: ProgressSource?
        get() = ((CastHelper.cast(context, "context",
                "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>")
                as HasComponentDependencies<*>).component as SplashComponentDependencies).location

    override val timer: IntentReceiver?
        get() = ((CastHelper.cast(context, "context",
                "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>")
                as HasComponentDependencies<*>).component as SplashComponentDependencies).timer

    override val pushTokens: PushTokens?
        get() = ((CastHelper.cast(context, "context",
                "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>")
                as HasComponentDependencies<*>).component as SplashComponentDependencies).pushTokens

    /**
     * Forwards the component's analytics member, typed FeatureFlags, without wrapping or checks.
     */
    override val analytics: FeatureFlags?
        get() = ((CastHelper.cast(context, "context",
                "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>")
                as HasComponentDependencies<*>).component as SplashComponentDependencies).analytics
}
