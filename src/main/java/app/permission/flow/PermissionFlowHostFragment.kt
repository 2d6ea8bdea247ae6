/*
 * Hosts one permission request flow. It reads a PermissionRequest and a RationaleResult from its
 * arguments, builds one of three BasePermissionHandler strategies from that result and the
 * application component's services, and forwards lifecycle and result callbacks to it. onResume
 * starts the request. Activity results and permission results go to the strategy. onDestroy sends
 * a failure result when the fragment is finally removed before the strategy has finished. Every
 * later callback relies on the strategy set in onCreate.
 */
package app.permission.flow

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di10.AppComponent
import app.di26.HasComponentDependencies
import app.permission2.PermissionRequest
import app.permission3.PermissionChecker
import app.permissions.PendingPermissionRegistry
import app.rx.retrofit.TypedHolder
import app.utils.isFinallyRemoving
import location.permission.rationale.BackgroundLocationRationale
import location.permission.rationale.BasePermissionHandler
import location.permission.rationale.FragmentPermissionHandler
import location.permission.rationale.SettingsRedirect
import rationale.RationaleResult
import ru.zennomex.driver.R
import ru.zennomex.driver.common.permission.impl.presentation.DestroyFlowHostFragmentWithoutResultException

class PermissionFlowHostFragment : Fragment(R.layout.permission_flow_layout) {
    private lateinit var strategy: BasePermissionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        val appContext = requireContext().applicationContext
        // Both arguments are mandatory, and error throws IllegalStateException if either is
        // missing.
        val permissionRequest: PermissionRequest =
            arguments?.getParcelable<PermissionRequest>("EXTRA_PERMISSION_REQUEST")
                ?: error("Open permission host without PermissionRequest")
        val rationaleType: RationaleResult =
            arguments?.getParcelable<RationaleResult>("EXTRA_FLOW_TYPE")
                ?: error("Open permission host without RequestPermissionUIFlowType")

        // The application must expose an AppComponent through HasComponentDependencies, or the
        // cast throws.
        val component =
            (appContext.applicationContext as HasComponentDependencies<*>).dependencies as AppComponent
        val navigationController = component.routeController
        val routeProvider = component.permissionRequests
        val eventLogger = component.environment
        val permissionChecker = PermissionChecker(eventLogger)
        val pendingPermissionRegistry = PendingPermissionRegistry()
        // All three strategies share one TypedHolder, built over a fresh registry and the
        // rationale type, as their result callback.
        val callback = TypedHolder(pendingPermissionRegistry, rationaleType)
        
        // ShowRationale passes its own step data to the background location flow, Granted uses a
        // settings redirect that also checks permissions, and Dismissed uses the fragment handler.
        strategy = when (rationaleType) {
            is RationaleResult.ShowRationale ->
                BackgroundLocationRationale(
                    permissionAnalytics = callback,
                    rationale = permissionRequest,
                    logger = navigationController,
                    currentFlowStep = rationaleType.domainRationaleData,
                    draftStore = routeProvider,
                )
            RationaleResult.Granted ->
                SettingsRedirect(
                    permissionChecker = permissionChecker,
                    rationale = permissionRequest,
                    permissionAnalytics = callback,
                    logger = navigationController,
                    draftStore = routeProvider,
                )
            RationaleResult.Dismissed ->
                FragmentPermissionHandler(
                    permissionCallback = callback,
                    permissionRequest = permissionRequest,
                    permissionStore = navigationController,
                    permissionGroup = routeProvider,
                )
        }

        // super.onCreate runs after the assignment, so strategy is already set for any base logic.
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result, whatever its request code, reaches the strategy as
        // onPermissionRequestSkipped with that code.
        strategy.onPermissionRequestSkipped(this, requestCode)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the strategy gets repeated calls when the user returns to this
        // fragment and must cope with them.
        strategy.onRequestPermissions(this, R.id.dialog_container)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        strategy.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This applies only when isFinallyRemoving reports a final destroy while the flow is
        // unfinished. The caller still gets a result.
        if (isFinallyRemoving() && !strategy.finished) {
            // The host goes away before the flow has delivered a result
            strategy.permissionStore.logNamedEvent("Экран с запросом разрешения скрывается, без результата")
            // Sends the strategy's permission list with false and a
            // DestroyFlowHostFragmentWithoutResultException as the outcome.
            strategy.callback.dispatchResult(
                strategy.permissionList,
                false,
                DestroyFlowHostFragmentWithoutResultException()
            )
        }
    }
}
