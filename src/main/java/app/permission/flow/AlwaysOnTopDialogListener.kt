/*
 * Handles the button events of the overlay permission bottom sheet. Each user action is logged to
 * an EventSink. On grant, it opens the system overlay permission settings screen from the dialog's
 * host activity. Below API 23 only a log event is recorded. Launch failures are caught and split
 * into two cases, a missing settings activity and any other error, and each case is sent to both
 * Logger and the support log.
 */
package app.permission.flow

import android.content.ActivityNotFoundException
import android.os.Build
import app.analytics5.EventSink
import logging.Logger
import overlay.createOverlayPermissionIntent
import ru.zennomex.driver.R

class AlwaysOnTopDialogListener(private val supportLog: EventSink) : BaseBottomSheetDialog.Listener {
    override fun onDismissed() {
        supportLog.logUserEvent(R.string.permission_log_always_on_top_dialog_dismissed)
    }

    override fun onGrantClicked(dialog: BaseBottomSheetDialog) {
        supportLog.logUserEvent(R.string.permission_log_always_on_top_dialog_grant_button_pressed)
        // If the dialog is not attached to an activity, nothing happens after the first log event.
        dialog.activity?.let { activity ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                supportLog.logUserEvent(R.string.permission_log_cant_open_overlay_permission_settings_because_api_is_less_than_23)
                return
            }
            val intent = createOverlayPermissionIntent(activity)

            // runCatching keeps a missing or failing settings screen from crashing the grant
            // click.
            runCatching {
                activity.startActivityForResult(
                    intent,
                    12
                )
            }.onFailure { error ->
                when (error) {
                    is ActivityNotFoundException -> {
                        Logger.e(
                            Exception("Can't resolve overlay permission settings activity for intent: $intent")
                        )
                        supportLog.logUserEvent(R.string.permission_log_cant_find_overlay_permission_settings)
                    }
                    else -> {
                        Logger.e(
                            Exception(
                                "Error opening activity with action " +
                                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                error
                            )
                        )
                        supportLog.logUserEvent(R.string.permission_log_error_opening_activity_with_manage_overlay_permission_action)
                    }
                }
            }
        }
    }
}
