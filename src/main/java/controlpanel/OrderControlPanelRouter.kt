package controlpanel

import android.content.Context
import app.factory2.DriverSettings

/**
 * What the active order's action navigator (app.di.serialization.OrderActionsNavigator) opens its
 * screens and calls from: the context, and the driver's settings with the city support phone.
 */
class OrderControlPanelRouter(
    val context: Context,
    val driverSettings: DriverSettings
)
