/*
 * Handles the grant and dismiss actions of two permission bottom sheets, autostart and run in
 * background, chosen by the constructor used. Each action first logs a user event to the support
 * log. For autostart, grant tries to open a maker-specific autostart settings screen. Dismiss, and
 * a grant with an attached activity, then continue the BottomSheetManager flow. For run in
 * background, grant tries a chain of settings screens. Dismiss, and a grant with an attached
 * activity, then stop the TrackingController held as the ArrayDeque2 value.
 */
package app.permissions2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import app.bottomsheet.manager.BottomSheetManager
import app.collections.ArrayDeque2
import app.logging.Logger2
import app.logs.ReportLogIntentArgsHolderCreator
import app.permission.flow.BaseBottomSheetDialog
import ru.zennomex.driver.R
import text.StringUtils
import app.analytics5.EventSink
import lifecycle.TrackingController

class PermissionDialogListener : BaseBottomSheetDialog.Listener {

    /**
     * Set to 0 with a BottomSheetManager and 1 with an ArrayDeque2. Every when branch relies on
     * this pairing to cast target.
     */
    private val kind: Int
    private val target: Any?
    private val supportLog: EventSink

    constructor(target: BottomSheetManager, supportLog: EventSink) {
        this.kind = 0
        this.target = target
        this.supportLog = supportLog
    }

    constructor(target: ArrayDeque2, supportLog: EventSink) {
        this.kind = 1
        this.target = target
        this.supportLog = supportLog
    }

    override fun onDismissed() {
        when (kind) {
            0 -> {
                supportLog.logUserEvent(R.string.permission_log_autostart_dialog_dismissed)
                (target as BottomSheetManager).continueFlow()
            }
            else -> {
                supportLog.logUserEvent(R.string.permission_log_run_in_background_dialog_dismissed)
                ((target as ArrayDeque2).value as TrackingController).stop()
            }
        }
    }

    override fun onGrantClicked(dialog: BaseBottomSheetDialog) {
        when (kind) {
            0 -> {
                supportLog.logUserEvent(R.string.permission_log_autostart_dialog_grant_button_pressed)
                // Without an attached activity nothing is opened and the flow is not continued;
                // the null is only logged as an error.
                val activity = dialog.activity

                if (activity != null) {
                    // The manufacturer is checked against five maker names, each mapped to one
                    // settings component. Any other maker logs UnsupportedOperationException and
                    // yields null, so no screen opens, but the flow still continues.
                    val manufacturer = Build.MANUFACTURER
                    fun autostartIntent1(): Intent? {
                        if (StringUtils.equals("xiaomi", manufacturer, true)) {
                            return Intent().apply {
                                component = ComponentName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                                )
                            }
                        } else if (StringUtils.equals("oppo", manufacturer, true)) {
                            return Intent().apply {
                                component = ComponentName(
                                    "com.coloros.safecenter",
                                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                                )
                            }
                        } else if (StringUtils.equals("vivo", manufacturer, true)) {
                            return Intent().apply {
                                component = ComponentName(
                                    "com.vivo.permissionmanager",
                                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                                )
                            }
                        } else if (StringUtils.equals("Letv", manufacturer, true)) {
                            return Intent().apply {
                                component = ComponentName(
                                    "com.letv.android.letvsafe",
                                    "com.letv.android.letvsafe.AutobootManageActivity"
                                )
                            }
                        } else if (StringUtils.equals("Honor", manufacturer, true)) {
                            return Intent().apply {
                                component = ComponentName(
                                    "com.huawei.systemmanager",
                                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                                )
                            }
                        } else {
                            Logger2.error(
                                UnsupportedOperationException(
                                    "Unsupported manufacturer: $manufacturer"
                                )
                            )
                            return null
                        }
                    }

                    var autostartIntent: Intent? = autostartIntent1()

                    // If the component is not installed, startActivity throws
                    // ActivityNotFoundException. That is logged with the component class name and
                    // reported to the support log, and the flow continues either way.
                    try {
                        if (autostartIntent != null) {
                            activity.startActivity(autostartIntent)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Logger2.error(Exception(
                            "component class: ${autostartIntent?.component?.className}",
                            e
                        ))
                        supportLog.logEvent(R.string.permission_log_cant_open_autostart_settings)
                    }

                    (target as BottomSheetManager).continueFlow()
                } else {
                    Logger2.error(NullPointerException("Dialog activity is null"))
                }
            }
            else -> {
                supportLog.logUserEvent(R.string.permission_log_run_in_background_dialog_grant_button_pressed)

                // Both steps below need an attached activity. Without one, tracking is not stopped
                // and only the error is logged.
                val activity = dialog.activity
                if (activity != null) {
                    (Unit.also { openOtherPermissionSettings(activity) })
                    ((target as ArrayDeque2).value as TrackingController).stop()
                } else {
                    Logger2.error(NullPointerException("Dialog activity is null"))
                }
            }
        }
    }

    /**
     * Tries three screens, each only after the one before has thrown. The first is the vendor
     * permission editor with PermissionsEditorActivity, then the same editor with
     * AppPermissionsEditorActivity, then the intent from ReportLogIntentArgsHolderCreator. Only
     * the last failure is logged and reported. It is reported as missing settings for
     * ActivityNotFoundException and as an opening error for any other exception.
     */
    fun openOtherPermissionSettings(activity: Activity) {
        try {
            openMiuiPermissionEditor(activity, "PermissionsEditorActivity")
        } catch (e: Exception) {
            try {
                openMiuiPermissionEditor(activity, "AppPermissionsEditorActivity")
            } catch (e: Exception) {
                try {
                    activity.startActivity(ReportLogIntentArgsHolderCreator.createIntent(activity))
                } catch (e: Exception) {
                    // The wrapper keeps the failing exception as its cause, so the logged error
                    // carries the original stack trace.
                    val e1 = Exception(e)
                    Logger2.error(e1)

                    if (e is ActivityNotFoundException) {
                        supportLog.logUserEvent(R.string.permission_log_cant_find_other_permissions_settings)
                    } else {
                        supportLog.logUserEvent(R.string.permission_log_error_opening_other_permissions_activity)
                    }
                }
            }
        }
    }

    /**
     * Starts an explicit intent for the named editor class in the vendor security-center package,
     * with this app's package name as extra_pkgname. Any exception from startActivity propagates
     * to openOtherPermissionSettings, which catches it and moves on to the next screen.
     */
    fun openMiuiPermissionEditor(activity: Activity, editorName: String) {
        val intent1 = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.$editorName")
            putExtra("extra_pkgname", activity.packageName)
        }
        activity.startActivity(intent1)
    }
}
