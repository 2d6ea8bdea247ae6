/*
 * Pairs one AppBootstrap with the enabled flag passed to loadModules.
 */
package app.modules

class AppState {
    val bootstrap = AppBootstrap()

    var enabled: Boolean = true
}
