/*
 * App screens that DefaultAppRouter.openScreen and OpenScreenAction can be asked to open.
 */
package app.install

enum class ScreenType {
    REGISTRATION_PHOTO,
    VARIOUS,
    ORDERS,
    MESSAGES,
    SERVICE_DIAGNOSTICS_LOCATION,
    SERVICE_DIAGNOSTICS_NETWORK,
    BONUSES
}
