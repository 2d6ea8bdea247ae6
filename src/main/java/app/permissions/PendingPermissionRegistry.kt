/*
 * Keeps pending entries in a map shared by every instance, keyed by request id and held through
 * weak references, and removes each one when it is taken.
 */
package app.permissions

import app.permission2.PermissionRequest
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import jk.b_2

class PendingPermissionRegistry : PermissionFlowRegistry {

    companion object {
        @JvmField
        var pendingRequests: MutableMap<String, WeakReference<b_2>> = LinkedHashMap()
    }

    override fun takePending(permissionRequest: PermissionRequest): b_2? {
        // Because remove also drops the entry, a second call with the same id gets null. Null also
        // comes back for an unknown id or a collected referent.
        return pendingRequests.remove(permissionRequest.requestId)?.get()
    }
}
