package workingmode

import app.driver.profile2.ActiveOrderData
import robot.state.RobotType2

/** The working mode under the name AppWorkingModeProvider reads it by. */
typealias AppWorkingMode = appmode.AppWorkingMode

/**
 * The working mode of one snapshot of the app's state: while the driver's robot is on the line (any robot
 * type but OFFLINE: OFF is on the line with the robot off, as RobotType.isOnline has it) the app works
 * ONLINE, otherwise OFFLINE. The server only puts a working driver on the line.
 */
@Suppress("UNUSED_PARAMETER")
fun AppWorkingMode(
    isAppForeground: Boolean,
    robotType: RobotType2?,
    isDriverRegistered: Boolean,
    activeOrderData: ActiveOrderData?
): AppWorkingMode =
    if (robotType != null && robotType != RobotType2.OFFLINE) AppWorkingMode.ONLINE
    else AppWorkingMode.OFFLINE
