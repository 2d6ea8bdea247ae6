/*
 * Runs permission requests. If every permission to check passes the StringPredicate, it reports
 * the initial step and returns at once. Otherwise it reports the rationale step, stores a
 * RationaleFlow in the DraftStore and builds a completable that first waits on stored flows for
 * the same permissions. A subject of RationaleFlow items is consumed from init on the trampoline
 * scheduler by CallbackDispatcher, with a backoff retry. onPermissionResult routes later steps to
 * the stored flow's callback.
 */
package app.permission3

import app.analytics5.EventSink
import app.errorlog.CallbackDispatcher
import app.permission2.PermissionRequest
import app.permission2.PermissionStep
import app.reactive2.RequestResultOnSubscribe
import app.retry.createBackoffRetryWithCalculator
import app.session.wiring.ActionRunnable
import display.DisplayState
import driver.contracts.ChangeRequestFactory
import driver.contracts.ResultCallback
import driver.contracts.StringPredicate
import app.util.compat.MultiTypeHolder
import lifecycle.DraftStore
import rationale.RationaleFlow
import schedulers.SchedulerProvider
import sheets.BottomSheetManager

class PermissionRequester(
    val context: DisplayState,
    val settings: BottomSheetManager,
    val checker: StringPredicate,
    @JvmField val lifecycleEvents: MultiTypeHolder,
    val analytics: SchedulerProvider,
    val grantedRequests: DraftStore,
    val logger: EventSink
) : ChangeRequestFactory {

    @JvmField val requestsSubject = jk.c_2<RationaleFlow>()

    init {
        xj.z0_2(
            requestsSubject
                .W(analytics.trampoline())
                .z(CallbackDispatcher(this), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                .z(qj.a_2.d, { throwable -> throwable.printStackTrace() }, qj.a_2.c, qj.a_2.c),
            createBackoffRetryWithCalculator()
        ).j0()
    }

    override fun request(permissionRequest: PermissionRequest, callback: ResultCallback?): lj.a_2 =
        if (isAllGranted(permissionRequest)) {
            callback?.onResult(PermissionStep.PermissionStepInitial)
            tj.i_2.a
        } else {
            callback?.onResult(PermissionStep.PermissionStepRationale)

            // The flow is saved only after the pending lookup has been mapped, so the lookup
            // cannot return this same flow.
            val rationaleFlow = RationaleFlow(
                source = permissionRequest,
                dialogFactory = callback
            )

            // Waits for pending requests of the same permissions before this one
            val completable = grantedRequests.findByIds(rationaleFlow.source.permissionsToRequest)
                .map { it.resultSubject.x() }
                .also { grantedRequests.save(rationaleFlow) }
                .let { completables ->
                    tj.c_2(completables)
                }
                .o(PermissionFlowRunnable(this, rationaleFlow, 0))
                .f(rationaleFlow.resultSubject)

            tj.g_2(
                completable,
                ActionRunnable(this, permissionRequest)
            )
        }

    override fun requestForResult(
        permissionRequest: PermissionRequest,
        callback: ResultCallback
    ): lj.w_2<Boolean> =
        yj.a_2<Boolean>(
            RequestResultOnSubscribe(this, permissionRequest, callback)
        )

    /**
     * An empty permissionsToCheck counts as all granted, because all() on an empty list is true.
     */
    fun isAllGranted(request: PermissionRequest) =
        request.permissionsToCheck.all { checker.execute(it) }

    /**
     * Does nothing when the request has no stored flow or that flow has no callback.
     */
    fun onPermissionResult(fromRequest: PermissionRequest, nextStep: PermissionStep) {
        grantedRequests.find(fromRequest)?.dialogFactory?.onResult(nextStep)
    }
}
