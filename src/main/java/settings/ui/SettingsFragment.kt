/*
 * Shows the driver's settings as a RecyclerView list fed by SettingsViewModel, and hands each of
 * the view model's click and state streams to an observer that acts back on this fragment.
 * onAttach registers a screen factory in the application's component registry and injects the
 * fields, and onDetach removes that entry when shouldReleaseComponent allows. The list comes from
 * settingsItems, whose deliveries also hide the progress overlay. onResume completes a pending
 * floating-button change once the overlay permission is granted, and onRefresh starts the logout
 * chain, whose subscription the view model holds.
 */
package settings.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.broadcast.IntentReceiver
import app.callbacks3.FragmentCallback
import app.ride.ui.Refreshable
import android.ext.hasCameraFlash
import com.bumptech.glide.load.engine.q_2
import app.settings.AppSettings
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import dependency.HasComponentDependencies
import di.Feature
import app.di14.ScreenFactory
import app.di14.StoriesComponent
import app.lifecycle.ActivityGate
import javax.inject.Inject
import app.navigation.callbacks.IntentLauncher
import livedata.observeData
import logging.Logger
import app.settings.model.SettingsSwitchModel
import driver.navigation.NavigationDialogLauncher
import notification.NotificationManagerProxy
import permissions.isNotificationPolicyAccessGranted
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel
import ru.zennomex.driver.feature.settings.SettingsAdapter
import ru.zennomex.driver.feature.settings.SettingsItemType
import safety.CallbackUnsafe
import fragments.FragmentUtils.shouldRelease as shouldReleaseComponent
import app.settings4.SettingsErrorConsumer
import app.settings4.SettingsRunnable
import app.settings4.SettingsViewModel
import app.stories.event.StoriesEvent

class SettingsFragment : Fragment(R.layout.settings_fragment_settings), Refreshable, StoriesEvent {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var applicationPreferences: AppSettings

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy

    @Inject
    lateinit var flashlight: ActivityGate

    @Inject
    lateinit var intentReceiver: IntentReceiver

    @Inject
    lateinit var toAlwaysOnTopDialogRouter: FragmentCallback

    @Inject
    lateinit var callbackUnsafe: CallbackUnsafe

    @Inject
    lateinit var toSettingsNavigatorRouter: NavigationDialogLauncher

    @Inject
    lateinit var toStartActivityRouter: IntentLauncher

    /**
     * Assigned in onViewCreated; reading it before then throws, since it is lateinit.
     */
    lateinit var adapter: SettingsAdapter

    /**
     * Scoped to this fragment through ViewModelProvider, so the same view model outlives a
     * recreated view; lazy caches the first lookup, and a read before injection fails on the
     * uninitialized viewModelFactory.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
    }

    /**
     * Exposed as a plain field; set in onViewCreated and cleared in onDestroyView, so it is null
     * whenever there is no view.
     */
    @JvmField
    var settingsRecyclerView: RecyclerView? = null
    private var progressLayout: FrameLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext
        // Computed once per attach and passed into the ScreenFactory below.
        val hasCameraFlash = context.hasCameraFlash()
        // Registers the screen factory under Feature and injects this fragment. This must run
        // before the view model is first read. The settings' dependencies are the application's
        // StoriesComponent, which the graph keeps in its registry.
        val dependencies = ComponentDependenciesHolder.getApplicationDependency<StoriesComponent>(applicationContext)
        (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry.add(
            Feature::class.java,
            ScreenFactory(dependencies, hasCameraFlash)
        ).inject(this)
    }

    override fun onDestroyView() {
        // The adapter is detached before the reference is dropped, so the RecyclerView no longer
        // points at it; a new adapter is built on the next onViewCreated.
        settingsRecyclerView?.adapter = null
        settingsRecyclerView = null
        progressLayout = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // When shouldReleaseComponent returns false, the Feature entry stays in the registry for a
        // later attach.
        if (shouldReleaseComponent(this)) {
            val applicationContext = requireContext().applicationContext
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry.remove(
                Feature::class.java
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is one-shot: it is cleared before the permission check, so a denied permission
        // does not trigger this path again on later resumes.
        if (viewModel.pendingRobotChange) {
            viewModel.pendingRobotChange = false
            if (viewModel.isOverlayPermissionGrantedUseCase.isGranted()) {
                // Switch the floating button item on once the overlay permission has been granted
                val items = viewModel.settingsItems.value
                if (items != null) {
                    // If no switch item of type FLOATING_BUTTON exists, or the list has not been
                    // delivered yet, nothing is changed.
                    val floatingButtonItem = items.firstOrNull {
                        it is SettingsSwitchModel && it.settingsType == SettingsItemType.FLOATING_BUTTON
                    } as? SettingsSwitchModel
                    floatingButtonItem?.enabled?.set(true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last argument answers whether notification policy access is available. On API 24 and
        // above without access, it opens the system access screen and returns false; otherwise it
        // returns true. Example: on API 23 it always returns true; on API 26 without access it
        // launches the screen with this app's package extra and returns false.
        adapter = SettingsAdapter(
            viewModel,
            StoreModel(11),
            q_2(16),
            {
                val context = requireContext()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                    !isNotificationPolicyAccessGranted(context)
                ) {
                    Logger.d("Notification policy access not granted")
                    startActivity(
                        Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS).apply {
                            // EXTRA_APP_PACKAGE is only attached from API 26 on; on API 24 and 25
                            // the screen opens without it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                putExtra(
                                    Settings.EXTRA_APP_PACKAGE,
                                    context.packageName
                                )
                            }
                        }
                    )
                    false
                } else {
                    Logger.d("Notification policy access granted")
                    true
                }
            }
        )
        settingsRecyclerView = view.findViewById(R.id.settingsView)
        progressLayout = view.findViewById(R.id.progressLayout)
        // A LinearLayoutManager with its default orientation lays the items out as a single
        // vertical list.
        settingsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        settingsRecyclerView?.adapter = adapter

        // Bound to viewLifecycleOwner, so the observer stops with the view. The progress overlay
        // is hidden on every delivery, which only has an effect on the first one.
        viewModel.settingsItems.observeData(
            viewLifecycleOwner
        ) { items ->
            progressLayout?.visibility = View.GONE
            adapter.submitList(items)
        }

        // Each stream is bound to an observer built with this fragment and an index that selects
        // the observer's action. SettingsActionObserver and SettingsEventObserver number their
        // indices separately, so the same number means different actions in the two types. All the
        // observers use viewLifecycleOwner and are registered again on each onViewCreated.
        with(viewModel) {
            navigatorClicks.observe(viewLifecycleOwner, SettingsActionObserver(this@SettingsFragment, 4))
            speedExcessClicks.observe(viewLifecycleOwner, SettingsEventObserver(this@SettingsFragment, 3))
            lightIndicatorClicks.observe(viewLifecycleOwner, SettingsActionObserver(this@SettingsFragment, 1))
            soundNotificationEvents.observe(viewLifecycleOwner, SettingsActionObserver(this@SettingsFragment, 5))
            vibrationState.observe(viewLifecycleOwner, SettingsEventObserver(this@SettingsFragment, 4))
            themeClicks.observe(viewLifecycleOwner, SettingsEventObserver(this@SettingsFragment, 2))
            navigatorEnabledState.observe(viewLifecycleOwner, SettingsEventObserver(this@SettingsFragment, 1))
            cityNavigatorEnabledState.observe(viewLifecycleOwner, SettingsActionObserver(this@SettingsFragment, 3))
            floatingButtonState.observe(viewLifecycleOwner, SettingsActionObserver(this@SettingsFragment, 2))
            robotHomeState.observe(viewLifecycleOwner, SettingsActionObserver(this@SettingsFragment, 6))
            navigationTargetEvents.observe(viewLifecycleOwner, SettingsEventObserver(this@SettingsFragment, 5))
            cityNavigatorClicks.observe(viewLifecycleOwner, SettingsActionObserver(this@SettingsFragment, 0))
            navigatorSoundClicks.observe(viewLifecycleOwner, SettingsEventObserver(this@SettingsFragment, 0))
        }
    }

    override fun onRefresh() {
        val settingsViewModel = viewModel
        val refreshInteractor = settingsViewModel.logoutUseCase
        // The logout dialog's confirm: the driver is signed out at the server, then the logout is
        // finished on the device (SettingsRunnable 1 then opens the start, the error consumer shows
        // that the logout failed). The subscription is held by the view model's disposables, so its
        // lifetime follows the view model rather than this fragment's view.
        settingsViewModel.addDisposable(
            refreshInteractor.authGateway.getSession().f(refreshInteractor.finishLogoutUseCase.progress)
                .w(settingsViewModel.schedulerProvider.mainThread())
                .A(SettingsRunnable(settingsViewModel, 1), SettingsErrorConsumer(settingsViewModel, 4))
        )
    }

    companion object {

        /**
         * The class's simple name; SettingsBottomSheet passes it to DialogHelper.getOrAddDialog as
         * the fragment tag.
         */
        @JvmField val TAG = SettingsFragment::class.java.simpleName
    }
}
