package notifications

/**
 * Tells whether the app is excluded from battery optimization (isGranted) or asks the driver to
 * exclude it. priority orders it among the shown notices; flags are its display flags.
 */
class BatteryOptimizationNotification(
    val isGranted: Boolean,
    val priority: Int = 0,
    val flags: Int = 0
) : Notification()
