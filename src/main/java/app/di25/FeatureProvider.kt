package app.di25

import app.location.PermissionSource
import startup.AppInitializer

/**
 * What app.injection.AppComponentImpl hands out: the order status security logger (an app
 * initializer) and the speed camera visibility on the map (a PermissionSource).
 */
interface FeatureProvider {

    val sessionHolder: AppInitializer

    val permissionSource: PermissionSource
}
