package app.permissions

import app.permission2.PermissionRequest
import jk.b_2

/**
 * The permission requests still waiting for their flow's result. PendingPermissionRegistry
 * implements it; PermissionFlowHandler fails a request that its host screen left unanswered.
 */
interface PermissionFlowRegistry {

    fun takePending(permissionRequest: PermissionRequest): b_2?
}
