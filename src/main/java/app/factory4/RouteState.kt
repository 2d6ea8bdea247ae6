package app.factory4

/**
 * UI состояние
 */
sealed class RouteState {
    /**
     * The only state; the controller emits it after handling NoBetterRoute or a BetterRouteFound
     * event whose revision matches.
     */
    object Idle : RouteState()
}
