/*
 * Acts as a no-argument function that builds a new ComponentImpl from the context, the parent
 * request and the dependencies each time it is invoked.
 */
package app.di

import android.content.Context
import app.goal.state.LoyaltyGoalRequest

internal class ComponentFactory(
    private val context: Context,
    private val parentDependencies: LoyaltyGoalRequest,
    private val dependencies: ComponentDependencies
) : () -> Any {
    override fun invoke(): Any {
        return ComponentImpl(
            dependencies.dispatchers,
            dependencies,
            context,
            parentDependencies
        )
    }
}
