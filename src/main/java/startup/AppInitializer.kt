package startup

/**
 * A part the app's graph creates at start that does its work from construction on
 * (OrderStatusSecurityLogger subscribes in its init block); it declares nothing to call.
 */
interface AppInitializer
