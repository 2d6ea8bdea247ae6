package app.install

import android.app.Activity

/**
 * Each method takes the Activity to launch from. Only openScreen also needs a target ScreenType.
 */
interface DefaultAppRouter {
    fun openAccessibilitySettings(activity: Activity)
    fun openSettingsHome(activity: Activity)
    fun openChooser(activity: Activity)
    fun openHelp(activity: Activity)
    fun openWebBrowser(activity: Activity)
    fun openDefaultAppSettings(activity: Activity)
    fun openInstallPrompt(activity: Activity)
    fun openStore(activity: Activity)
    fun openScreen(activity: Activity, screenType: ScreenType)
    fun openBatterySettings(activity: Activity)
}
