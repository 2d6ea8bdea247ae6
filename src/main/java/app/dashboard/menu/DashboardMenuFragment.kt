/*
 * A page fragment that implements DashboardView for the dashboard menu: it nests a
 * DashboardFragment in dashboardFragmentContainer and turns view callbacks into a trigger, a
 * mediator result, a dialog launch or a view model event. onAttach fills every lateinit field from
 * the app component before super.onAttach, so they are set before later callbacks read them.
 * onViewCreated either adds a new dashboard child or reuses the restored one, so dashboardFragment
 * is set only from then on. Screen events go out on start and stop, and each resume logs an update
 * check and, with an activity, requests update info.
 */
package app.dashboard.menu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics4.Tracker
import androidx.fragment.app.FragmentTransaction
import app.analytics.events.EarningsCloseVisualEvent
import app.analytics.events.EarningsOpenVisualEvent
import app.analytics5.EventSink
import app.base.fragment.BasePageFragment
import app.bottomsheet.BottomSheetFragment
import app.di11.DriverAppComponent
import app.dialog2.CloseAction
import app.listeners.CombinedListener
import app.logout.LogoutDialogLauncher
import app.ride.ui.FragmentLauncher
import app.trigger.Trigger
import app.update.AppUpdateManager
import com.google.android.gms.tasks.TaskExecutors
import app.update.UpdateCallback
import app.update.UpdateCheckEvent
import dashboard2.DashboardEvent
import dashboard2.DashboardFragment
import dashboard2.DashboardView
import java.util.Objects
import ru.zennomex.driver.App
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.dashboard.impl.ui.dashboard.DashboardFeatureFragment
import storage.SettingsStorage

class DashboardMenuFragment : BasePageFragment(), DashboardView {

    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var dashboardFragment: DashboardFeatureFragment
    private lateinit var analytics: Tracker
    private lateinit var toLogoutDialogRouter: FragmentLauncher
    /**
     * Built in onAttach from cyProvider; showStatusPrompt casts its source to Trigger, so any
     * other source type throws ClassCastException there.
     */
    private lateinit var postMenuAssignedOrdersPressedEventUseCase: SettingsStorage
    private lateinit var featureMediator: CombinedListener
    private lateinit var dashboardRouter: EventSink

    override fun showStatusPrompt() {
        (postMenuAssignedOrdersPressedEventUseCase.source as Trigger).execute()
    }

    override fun openSettings() {
        // Only reports CloseAction.Success to featureMediator; this fragment starts no screen
        // itself.
        featureMediator.onResult(CloseAction.Success)
    }

    override fun openGardaVio() {
        // Does nothing when detached from an activity; the result of navigationManager is dropped.
        activity?.let { navigationManager() }
    }

    override fun openFuelCard() {
        // requireActivity throws IllegalStateException when detached; the launcher gets the
        // activity's fragment manager and dashboardFragmentContainer as its container.
        requireActivity().also { activity ->
            toLogoutDialogRouter.launch(activity, activity.supportFragmentManager, R.id.dashboardFragmentContainer)
        }
    }

    /**
     * Location requests are ignored by this view.
     */
    override fun showLocation(latitude: Double, longitude: Double) {}

    /**
     * The as? cast makes this a no-op when the parent fragment is not a BottomSheetHost, for
     * example when it is not a DashboardBottomSheetFragment.
     */
    override fun showBottomSheet(bottomSheet: BottomSheetFragment, tag: String) {
        (parentFragment as? BottomSheetHost)?.openChildBottomSheet(bottomSheet, tag)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated, and
     * ClassCastException if the child is a DashboardFeatureFragment that is not a
     * DashboardFragment.
     */
    override fun onRefresh() {
        (dashboardFragment as DashboardFragment).viewModel.onEvent(DashboardEvent.RefreshRequest(DashboardEvent.RefreshRequest.RefreshSource.RETRY))
    }

    /**
     * LogoutDialogLauncher is created directly here, while the other fields come from the
     * component or its providers.
     */
    override fun onAttach(context: Context) {
        ((context.applicationContext as App).appComponent as DriverAppComponent)
            .apply {
                appUpdateManager = updateManager
                analytics = Objects.requireNonNull(
                    parentComponent.analytics,
                    "Cannot return null from a non-@Nullable component method"
                )
                toLogoutDialogRouter = LogoutDialogLauncher()
                postMenuAssignedOrdersPressedEventUseCase = SettingsStorage(cyProvider.get())
                featureMediator = featureMediator()
                dashboardRouter = orderHistoryProvider.get()
            }
        super.onAttach(context)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the container's layout params are not applied to the inflated root.
        return inflater.inflate(R.layout.dashboard_menu_pager_wilhelm_fragment, null)
    }

    override fun onResume() {
        super.onResume()
        val updateManager = appUpdateManager
        val activity = activity
        // The flags record what was missing, e.g. (false, true, 1) when the update manager exists
        // but the fragment has no activity.
        updateManager.logEvent(UpdateCheckEvent(updateManager.getUpdateManager() == null, activity == null, 1))
        // The update info is only requested while the fragment has an activity
        if (activity != null) {
            // The listener runs on the main thread; when getUpdateManager returns null, no update
            // info is requested.
            updateManager.getUpdateManager()?.appUpdateInfo?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateCallback(updateManager, activity, 0))
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so each started period sends one open event and one close event.
        analytics.dispatchScreen(EarningsOpenVisualEvent)
    }

    override fun onStop() {
        super.onStop()
        analytics.dispatchScreen(EarningsCloseVisualEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty child manager means a first creation; after recreation the restored child is
        // looked up instead of adding a second one.
        if (childFragmentManager.getFragments().isEmpty()) {
            dashboardFragment = DashboardFragment()
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.add(
                R.id.dashboardFragmentContainer,
                dashboardFragment
            )
            // commit is asynchronous, so the child is not yet in the manager when this returns,
            // although dashboardFragment already points to it.
            transaction.commit()
        } else {
            dashboardFragment = childFragmentManager.findFragmentById(R.id.dashboardFragmentContainer) as DashboardFeatureFragment
        }
    }
}
