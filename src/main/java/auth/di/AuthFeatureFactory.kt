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
        // Fetched once because it supplies authDependencies and also the phoneFormatter and smsApi
        // arguments below.
        val authComponent = DependencyProvider.getDependency<AuthComponent>(context)
        val appRequiredData = DependencyProvider.getDependency<AppRequiredDataProvider>(context).appRequiredData
        return AuthComponentImpl(
            authDependencies = authComponent,
            countryDependencies = DependencyProvider.getDependency(context),
            pipelineFactory = DependencyProvider.getDependency(context),
            pipelineClient = DependencyProvider.getDependency(context),
            appStateListener = DependencyProvider.getDependency(context),
            locationProvider = DependencyProvider.getDependency(context),
            phoneFormatter = authComponent.coordinator,
            smsApi = authComponent.resourceProvider,
            context = context,
            appRequiredData = appRequiredData
        )
    }
}
