/*
 * Keeps RationaleFlow objects in memory, keyed by their source requestId. Every method is
 * synchronized on the instance, so calls from different threads are handled one at a time.
 */
package app.provider2

import app.permission2.PermissionRequest
import lifecycle.DraftStore
import rationale.RationaleFlow

class PermissionRequestRegistry : DraftStore {
    private val requestsByKey = mutableMapOf<String, RationaleFlow>()

    @Synchronized
    override fun save(requestFlow: RationaleFlow) {
        // Saving a flow whose requestId is already present replaces the earlier flow.
        requestsByKey[requestFlow.source.requestId] = requestFlow
    }

    @Synchronized
    override fun find(permissionRequest: PermissionRequest): RationaleFlow? {
        return requestsByKey[permissionRequest.requestId]
    }

    @Synchronized
    override fun findByIds(permissions: List<String>): List<RationaleFlow> {
        // Converting to a set makes each membership check fast.
        val requestedPermissions = permissions.toSet()

        // Returns every stored flow whose source requests at least one of the given permissions;
        // an empty input list matches none.
        return requestsByKey.values.filter { rationaleFlow ->
            rationaleFlow.source.permissionsToRequest
                .any { permission -> requestedPermissions.contains(permission) }
        }
    }

    @Synchronized
    override fun delete(request: PermissionRequest) {
        requestsByKey.remove(request.requestId)
    }
}
