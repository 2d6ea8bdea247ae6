/*
 * Builds the PermissionsApi component for dagger from a Context. get pulls a Context from the
 * injected Provider and calls the createAppComponent extension, which reads the application's
 * dependencies and component holder and returns the holder's instance for the PermissionsComponent
 * key.
 */
package dependencies

import android.content.Context
import app.di26.HasComponentDependencies
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import app.paymentfailed.di.PaymentFailedComponent as PermissionsApi
import app.di10.BaseModule as PermissionsComponent
import app.di10.ServiceFactory as PermissionsComponentCreator
import app.di10.AppComponent as PermissionsDependencies

class AppComponentProvider(
    private val contextProvider: @JvmSuppressWildcards Provider<Context>,
) : Factory<PermissionsApi> {

    override fun get(): PermissionsApi {
        return contextProvider.get().createAppComponent()
    }

    companion object {
        @JvmStatic
        fun Context.createAppComponent(): PermissionsApi {
            // Both casts go through applicationContext, so an Application that does not implement
            // HasComponentDependencies or supply PermissionsDependencies fails here with
            // ClassCastException; the creator itself still receives the calling Context.
            val dependencies = (applicationContext as HasComponentDependencies<*>)
                .getApplicationDependencies() as PermissionsDependencies
            // The component is created once and then taken from the application's component holder
            val component = (applicationContext as HasComponentDependencies<*>)
                .getComponentHolder()
                .getOrCreate(PermissionsComponent::class.java, PermissionsComponentCreator(this, dependencies))
            return Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
