package robot

import app.selfemployed.dialog.SelfEmployedBlockingDialogData

/**
 * A robot status to show on the driver's main screen (app.tasks.DispatchRunnable kind 27 hands
 * [status] to DriverScreenView.showRobotStatus). Nothing creates one yet.
 */
class StatusEvent(@JvmField val status: SelfEmployedBlockingDialogData)
