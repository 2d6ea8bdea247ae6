package app.rx.retrofit

import app.permission2.PermissionRequest
import app.permission3.PermissionResultHandler
import app.permissions.PermissionFlowRegistry
import rationale.RationaleResult
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedException
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedInRationaleDialogException
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedInSettingsScreenException

/**
 * The permission flow host's result callback: a result completes the request's pending subject in
 * the registry (a refusal fails it), once; a request with nothing pending is dropped. A flow's final
 * refusal fails it with the exception of the flow's kind (the rationale dialog, or the settings
 * screen).
 */
class TypedHolder(
    private val flowRegistry: PermissionFlowRegistry,
    private val flowType: RationaleResult
) : PermissionResultHandler {

    override fun dispatchResult(permissionId: PermissionRequest, isPermissionGranted: Boolean, error: Exception?) {
        val pending = flowRegistry.takePending(permissionId) ?: return
        if (isPermissionGranted) {
            pending.onComplete()
        } else {
            pending.onError(error ?: PermissionDeniedException(permissionId.permissionsToRequest.joinToString()))
        }
    }

    override fun onFlowFinalResult(rationale: PermissionRequest, allGranted: Boolean) {
        val permissions = rationale.permissionsToRequest.joinToString()
        val error = when {
            allGranted -> null
            flowType is RationaleResult.ShowRationale -> PermissionDeniedInRationaleDialogException(permissions)
            else -> PermissionDeniedInSettingsScreenException(permissions)
        }
        dispatchResult(rationale, allGranted, error)
    }
}
