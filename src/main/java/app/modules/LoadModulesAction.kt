/*
 * When invoked, loads the modules into the bootstrap using app.enabled as read at that moment.
 */
package app.modules

import app.registry.FactoryRegistry

class LoadModulesAction(
    val app: AppState,
    val modules: List<FactoryRegistry>,
) : () -> Unit {
    override fun invoke() = app.bootstrap.loadModules(modules, app.enabled)
}
