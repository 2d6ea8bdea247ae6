/*
 * Carries out one runtime permission request through a fragment and reports the outcome with
 * `permissionCallback.dispatchResult`. Before API 23 the request is reported as granted right
 * away. Otherwise a permission revoked by policy is reported as an error, and any other request
 * records whether a rationale applies and then opens the system dialog. The result callback
 * classifies the answer as granted, forbidden or denied in the dialog. Each reported outcome ends
 * with `finishRequest`, and the `finished` flag then blocks further handling.
 */
package location.permission.rationale

import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import app.permission2.PermissionRequest
import app.permission3.PermissionResultHandler
import app.analytics5.EventSink
import lifecycle.DraftStore
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedInSystemDialogException
import ru.zennomex.driver.common.permissions.domain.error.PermissionForbiddenException
import ru.zennomex.driver.common.permissions.domain.error.PermissionRevokedByPolicyException

/**
 * Results with any other request code are ignored.
 */
private const val FRAGMENT_PERMISSION_REQUEST_CODE = 1

internal class FragmentPermissionHandler(
    val permissionCallback: PermissionResultHandler,
    val permissionRequest: PermissionRequest,
    permissionStore: EventSink,
    permissionGroup: DraftStore,
) : BasePermissionHandler(permissionRequest, permissionGroup, permissionCallback, permissionStore) {

    /**
     * Rationale state recorded before the dialog opens; the result handler compares it with the
     * state after the dialog.
     */
    var rationaleShown = false

    override fun onRequestPermissions(fragment: Fragment, permissionRequestCode: Int) {
        super.onRequestPermissions(fragment, permissionRequestCode)
        if (finished) return

        // Below API 23 permissions are granted at install time, so no dialog is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.dispatchResult(permissionRequest, true)
            finishRequest(fragment)
        } else {
            val context = fragment.requireActivity().applicationContext
            val policyManager = context.packageManager
            // An empty permission list never counts as revoked.
            val permissionsRevoked = permissionRequest.permissionsToRequest.isNotEmpty()
                    && permissionRequest.permissionsToRequest.any { policyManager.isPermissionRevokedByPolicy(it, context.packageName) }
            if (permissionsRevoked) {
                permissionCallback.dispatchResult(
                    permissionId = permissionRequest,
                    isPermissionGranted = false,
                    error = PermissionRevokedByPolicyException(permissionRequest.permissionsToRequest.joinToString())
                )
                finishRequest(fragment)
                return
            }
            rationaleShown = shouldShowRationale(fragment, permissionRequest.permissionsToRequest)
            fragment.requestPermissions(permissionRequest.permissionsToRequest.toTypedArray(), FRAGMENT_PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(permissionRequestCode: Int, permissions: Array<out String?>, grantResults: IntArray, fragment: Fragment) {
        if (finished) return
        when (permissionRequestCode) {
            FRAGMENT_PERMISSION_REQUEST_CODE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val showRationale = shouldShowRationale(fragment, permissionRequest.permissionsToRequest)
                    // Empty results, or any entry that is not granted, count as a denial.
                    if (grantResults.isEmpty()
                        || grantResults.any { it != PackageManager.PERMISSION_GRANTED }
                    ) {
                        // Denial counts as forbidden only when no rationale was shown either
                        // before or after the dialog, which is when the system no longer shows the
                        // dialog. An interrupted dialog (no results) counts as denied in it.
                        val isLikePermaDenied = grantResults.isNotEmpty() && !rationaleShown && !showRationale
                        if (isLikePermaDenied) {
                            permissionCallback.dispatchResult(
                                permissionId = permissionRequest,
                                isPermissionGranted = false,
                                error = PermissionForbiddenException(permissionRequest.permissionsToRequest.joinToString())
                            )
                        } else {
                            permissionCallback.dispatchResult(
                                permissionId = permissionRequest,
                                isPermissionGranted = false,
                                error = PermissionDeniedInSystemDialogException(permissionRequest.permissionsToRequest.joinToString())
                            )
                        }
                    } else {
                        // Reached only when every entry in `grantResults` is `PERMISSION_GRANTED`.
                        permissionCallback.dispatchResult(permissionRequest, true)
                    }
                    finishRequest(fragment)
                }
            }
        }
    }

    /**
     * Returns true if any listed permission should show a rationale; an empty list gives false.
     */
    fun shouldShowRationale(fragment: Fragment, permissions: List<String>): Boolean {
        val activity = fragment.requireActivity()
        return permissions.any {
            activity.shouldShowRequestPermissionRationale(it)
        }
    }
}
