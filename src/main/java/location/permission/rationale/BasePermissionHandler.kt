/*
 * Base class for permission handlers that are driven through a fragment, with empty default
 * callbacks for subclasses to override. `onRequestPermissions` sets `finished` when
 * `permissionGroup.find(permissionList)` returns null, and `finishRequest` marks the request done
 * and removes the fragment.
 */
package location.permission.rationale

import androidx.fragment.app.Fragment
import app.permission2.PermissionRequest
import app.permission3.PermissionResultHandler
import app.analytics5.EventSink
import lifecycle.DraftStore

/**
 * Обертка над вызовом [Fragment.requestPermissions].
 */
abstract class BasePermissionHandler(
    val permissionList: PermissionRequest,
    val permissionGroup: DraftStore,
    val callback: PermissionResultHandler,
    val permissionStore: EventSink,
) {
    /**
     * Обрабатывает коллбек [Activity.onRequestPermissionsResult].
     */
    open fun onRequestPermissionsResult(permissionRequestCode: Int, permissions: Array<out String?>, grantResults: IntArray, fragment: Fragment) {}

    open fun onPermissionRequestSkipped(fragment: Fragment, permissionRequestCode: Int) {}

    open fun onRequestPermissions(fragment: Fragment, permissionRequestCode: Int) {
        // Subclasses call this first and return early when `finished` is true.
        finished = permissionGroup.find(permissionList) == null
    }

    var finished = false

    /**
     * Sets `finished` even when the fragment cannot be removed. Removal is skipped if the fragment
     * is not added or its manager has already saved state, because committing after state is saved
     * throws.
     */
    fun finishRequest(fragment: Fragment) {
        finished = true
        // удаляем фрагмент, который запрашивает пермишн
        if (fragment.isAdded) {
            with(fragment.parentFragmentManager) {
                if (!isStateSaved) {
                    // the lookup result is not used
                    fragments.find { it == fragment }
                    beginTransaction()
                        .remove(fragment)
                        .commit()
                }
            }
        }
    }
}
