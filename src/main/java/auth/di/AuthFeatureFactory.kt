package auth.di

import android.content.Context
import app.di26.DependencyProvider
import app.required.AppRequiredDataProvider

/**
 * Builds a new auth component on every call, resolving each dependency from DependencyProvider
 * through this context.
 */
class AuthFeatureFactory(
    private val context: Context
) : () -> Any {
    override fun invoke(): Any {
        // Fetched once because it supplies the auth dependencies and also the config and device
        // dependencies below (AuthComponentImpl is Java: the arguments go in its parameters' order).
        val authComponent = DependencyProvider.getDependency<AuthComponent>(context)
        val appRequiredData = DependencyProvider.getDependency<AppRequiredDataProvider>(context)
        return AuthComponentImpl(
            authComponent,
            DependencyProvider.getDependency(context),
            DependencyProvider.getDependency(context),
            DependencyProvider.getDependency(context),
            DependencyProvider.getDependency(context),
            DependencyProvider.getDependency(context),
            authComponent.coordinator,
            authComponent.resourceProvider,
            context,
            appRequiredData
        )
    }
}
