/*
 * Builds a new chat component on every call. Because it implements `() -> ChatComponent`, the
 * provider can be passed wherever a component-producing function is expected. Each invoke reads
 * the settings dependencies and the logger factory from `TorsaNoDependency`, takes the
 * scheduler-owning dependencies from the application context, and hands all of them, plus the
 * context, to the component constructor.
 */
package app.chat.registration

import android.content.Context
import app.di11.SchedulerProviderOwner
import app.chat.registration.RegistrationComponent as DaggerChatComponent
import java.util.Objects
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies

class ChatComponentProvider(
    private val context: Context,
    private val dependencies: TorsaNoDependency
) : () -> ChatComponent {

    override fun invoke(): ChatComponent {
        val settingsDependencies = dependencies.settingsDependencies()
        // The application context holds the application-wide component
        val applicationDependency =
            (context.applicationContext as HasComponentDependencies<*>).dependencies as SchedulerProviderOwner
        val loggerFactory = dependencies.loggerFactory()
        // Each of these checks throws `NullPointerException` before the component is built if its
        // value is null.
        Objects.requireNonNull(context)
        Objects.requireNonNull(settingsDependencies)
        Objects.requireNonNull(loggerFactory)

        return DaggerChatComponent(
            dependencies,
            settingsDependencies,
            applicationDependency,
            loggerFactory,
            context
        )
    }
}
