/*
 * Shows and dismisses the bottom-sheet host fragment for the rationale step of a permission
 * request. showPermissionFlow first offers the request to flowDispatcher as a deferred outcome.
 * Only if no listener invokes the holder's callback does it call perform itself, using the top
 * activity's support fragment manager and content container. perform maps the current step to a
 * flow type, puts both in the host fragment's arguments and shows it tagged with the request id.
 * dismiss uses that same tag to remove it.
 */
package app.permission.flow

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.action.ActionHandler
import app.action.Outcome
import app.action.RequestHolder
import app.bottomsheet.ui.DialogHelper.dismissDialogsByTag
import app.bottomsheet.ui.DialogHelper.showDialogSafely
import app.listeners.CombinedListener
import app.permission2.PermissionRationale
import app.permission2.PermissionRequest
import app.permissions.PermissionFlowRegistry
import app.state.UiStateStore
import androidx.core.os.bundleOf as bundleArgsOf
import rationale.RationaleResult
import ru.zennomex.driver.common.permission.impl.presentation.DestroyFlowHostFragmentWithoutResultException

/**
 * Актор отвечает за отрисовку и закрытие флоу. Отрисовка в боттом шитах разрешений
 */
class PermissionFlowHandler(
    private val activityHolder: UiStateStore,
    val flowDispatcher: CombinedListener,
    private val flowRegistry: PermissionFlowRegistry
) : Continuation2, ActionHandler {

    fun showPermissionFlow(permissionRequest: PermissionRequest) {
        val activity = requireFragmentActivity()

        // NoRationale steps are rejected before any listener sees the request.
        if (permissionRequest.currentStep == PermissionRationale.NoRationale) {
            throw IllegalArgumentException(
                "Can't show flow for REQUEST_WITH_SYSTEM_DIALOG or ASK_SYSTEM_ABOUT_RATIONALE"
            )
        }

        // Only a callback run during onResult counts, because the flag is read right after
        // onResult returns.
        var dispatched = false
        flowDispatcher.onResult(
            Outcome.Deferred(
                RequestHolder(permissionRequest) {
                    dispatched = true
                }
            )
        )
        if (!dispatched) {
            perform(permissionRequest, activity, activity.supportFragmentManager, android.R.id.content)
        }
    }

    override fun perform(
        permissionRequest: PermissionRequest,
        activity: Activity,
        fragmentManager: FragmentManager,
        containerId: Int,
    ) {
        // Shown carries its rationale into ShowRationale, Empty maps to Dismissed and Hidden maps
        // to Granted.
        val flowType = when (val requestRationale = permissionRequest.currentStep) {
            is PermissionRationale.Shown -> RationaleResult.ShowRationale(requestRationale)
            PermissionRationale.Empty -> RationaleResult.Dismissed
            PermissionRationale.Hidden -> RationaleResult.Granted
            PermissionRationale.NoRationale -> throw IllegalArgumentException(
                "Can't show flow for REQUEST_WITH_SYSTEM_DIALOG or ASK_SYSTEM_ABOUT_RATIONALE"
            )
        }

        val fragment = PermissionFlowHostFragment().apply {
            arguments = bundleArgsOf("EXTRA_PERMISSION_REQUEST" to permissionRequest, "EXTRA_FLOW_TYPE" to flowType)
        }

        // The block takes the pending callback for this request from the registry, if one exists,
        // and fails it with DestroyFlowHostFragmentWithoutResultException.
        showDialogSafely(fragment, activity, fragmentManager, containerId, permissionRequest.requestId) {
            flowRegistry.takePending(permissionRequest)?.onError(
                DestroyFlowHostFragmentWithoutResultException()
            )
        }
    }

    override fun dismiss(permissionRequest: PermissionRequest, activity: Activity, fragmentManager: FragmentManager) {
        dismissDialogsByTag(activity, fragmentManager, permissionRequest.requestId)
    }

    /**
     * Throws IllegalStateException if there is no top activity or if it is not a FragmentActivity.
     */
    fun requireFragmentActivity() = activityHolder.getState().topActivity() as? FragmentActivity
        ?: error("Can't process permission flow without FragmentActivity")
}
