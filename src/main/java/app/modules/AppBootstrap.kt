/*
 * loadModules passes every registry to moduleLoader with the enabled flag and records its modules,
 * then, in a second pass, adds each registry's interceptors to registry.
 */
package app.modules

import app.binding.BootstrapBinding
import app.display.DisplayState
import app.handlers.BillInfoHandler
import app.logging3.Logger2
import app.logging3.NoOpLogger
import app.registry.FactoryRegistry

class AppBootstrap {
    val registry = BillInfoHandler(this)

    val moduleLoader = DisplayState(this)

    init {
        // Kotlin runs initializers in declaration order, so registry and moduleLoader exist here
        // but appConfig is not yet assigned.
        BootstrapBinding(this)
    }

    var appConfig: Logger2 = NoOpLogger()
        set(value) {
            field = value

        }
    fun loadModules(modules: List<FactoryRegistry>, enabled: Boolean) {
        modules.forEach {
            moduleLoader.load(it, enabled)
            moduleLoader.enabledModules.addAll(it.modules)
        }
        modules.forEach {
            registry.interceptors.addAll(it.interceptors)
        }
    }


}
