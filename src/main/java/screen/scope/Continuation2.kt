package screen.scope

import app.listeners.ListenerProvider

/**
 * A screen scope, built by ScopeFactory from the screen's component and its stateHolder.
 */
class Continuation2(val component: ScreenComponent, val stateHolder: ListenerProvider)
