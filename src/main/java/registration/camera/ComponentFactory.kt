package registration.camera

import android.content.Context
import app.chat.registration.ChatComponentProvider
import app.chat.registration.TorsaNoDependency
import ru.zennomex.driver.core.di.dependency.ComponentRegistry

/**
 * The registration chat's component for its screens, dialogs and upload service: built by
 * ChatComponentProvider from the application's dependencies the first time one of them asks, then
 * kept in the registry under the class the caller names, so they all share it until it is released.
 */
object ComponentFactory {

    @JvmStatic
    fun <T : Any> create(context: Context, dependencies: Any, registry: ComponentRegistry, clazz: Class<T>): T =
        registry.getOrCreate(clazz, ChatComponentProvider(context, dependencies as TorsaNoDependency))
}
