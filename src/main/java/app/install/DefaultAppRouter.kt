/*
 * Declares the navigation a screen can ask for from an Activity: opening one of several settings
 * screens, opening an app screen chosen by ScreenType, or closing the issue details.
 */
package app.install

import android.app.Activity

interface DefaultAppRouter {
    fun openBatteryOptimizationSettings(activity: Activity)
    fun openDisplaySettings(activity: Activity)
    fun openOverlayPermissionSettings(activity: Activity)
    fun openLocationSettings(activity: Activity)
    fun openSoundSettings(activity: Activity)
    fun openDefaultAppSettings(activity: Activity)
    fun openDateTimeSettings(activity: Activity)
    fun closeIssueDetails(activity: Activity)
    fun openScreen(activity: Activity, screenType: ScreenType)
    fun openNotificationSettings(activity: Activity)
}
