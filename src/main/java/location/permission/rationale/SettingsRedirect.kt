/*
 * Sends the user to the app's system settings screen and, when that screen returns, checks whether
 * the requested permissions are now granted and reports that as the final flow result.
 * onRequestPermissions builds the intent, logs the opening and starts it with request code 1.
 * onPermissionRequestSkipped acts only on that same code. Each permission in permissionsToCheck is
 * tested with permissionChecker, and both methods rely on the inherited finished flag and
 * finishRequest.
 */
package location.permission.rationale

import app.analytics5.EventSink
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import driver.contracts.StringPredicate
import intents.Log2
import app.permission2.PermissionRequest
import app.permission3.PermissionResultHandler
import ru.zennomex.driver.R
import lifecycle.DraftStore

class SettingsRedirect(
    private val permissionChecker: StringPredicate,
    private val rationale: PermissionRequest,
    private val permissionAnalytics: PermissionResultHandler,
    private val logger: EventSink,
    draftStore: DraftStore
) : BasePermissionHandler(rationale, draftStore, permissionAnalytics, logger) {


    override fun onPermissionRequestSkipped(
        fragment: Fragment,
        requestCode: Int
    ) {
        // 1 is the request code used when opening the settings screen
        if (requestCode != 1 || finished || fragment.activity == null) return
        // An empty permissionsToCheck list makes all() return true, so it counts as granted.
        val permissionsToCheck = rationale.permissionsToCheck
        val allGranted = permissionsToCheck.all { name ->
            permissionChecker.execute(name)
        }
        if (allGranted) {
            val rationaleName = rationale.permissionsToCheck.joinToString()
            logger.trackEvent(
                R.string.permission_log_permission_granted_in_settings,
                sortedMapOf("разрешения" to rationaleName)
            )
            permissionAnalytics.onFlowFinalResult(rationale, allGranted = true)
        } else {
            val rationaleName = rationale.permissionsToCheck.joinToString()
            logger.trackEvent(
                R.string.permission_log_permission_not_granted_in_settings,
                sortedMapOf("разрешения" to rationaleName)
            )
            permissionAnalytics.onFlowFinalResult(rationale, allGranted = false)
        }
        // Runs for both outcomes, after the result has been reported.
        finishRequest(fragment)
    }

    override fun onRequestPermissions(
        fragment: Fragment,
        requestCode: Int
    ) {
        super.onRequestPermissions(fragment, requestCode)
        if (finished) return

        // Without an attached activity it returns without reporting or finishing.
        val activity = fragment.activity ?: return
        val intent = when (rationale) {
            is PermissionRequest.ListRequest -> {
                // Below API 23 there are no runtime permissions, so the request is reported as
                // granted and finished without opening settings.
                if (Build.VERSION.SDK_INT < 23) {
                    permissionAnalytics.onFlowFinalResult(rationale, allGranted = true)
                    finishRequest(fragment)
                    return
                }
                val context = fragment.requireContext()
                Log2.createSettingsIntent(context)
            }
            else -> {
                // Every other request type opens the standard application details screen.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Points either intent kind at this app's package, as a package: URI built from
        // activity.packageName.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        val rationaleName = rationale.permissionsToCheck.joinToString()
        logger.trackEvent(
            R.string.permission_log_open_settings_screen,
            sortedMapOf("разрешения" to rationaleName)
        )
        // The code 1 here must match the check in onPermissionRequestSkipped, or the result is
        // never evaluated.
        fragment.startActivityForResult(intent, 1)
    }
}
