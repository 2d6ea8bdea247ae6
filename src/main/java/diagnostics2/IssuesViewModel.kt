/*
 * Drives a blocking overlay from diagnostic issue sets. Each set from issuesLiveData is filtered
 * by feature flags in filterIssues, reduced by updateOverlayIssue to its first match in
 * airplaneModeIssues, and turned into a title and subtitle for overlayTitle and overlaySubtitle.
 * The constructor reads the current value once and hands that overlay update to
 * primaryScreensPriorityManager as an InstantTask, then keeps observing through issuesObserver
 * until onCleared removes it. A changed title is logged to supportLog as a blocked or unblocked
 * event, while an unchanged title ends the update before any logging or field writes.
 * selectedIssue receives the picked issue, or null, on every update.
 */
package diagnostics2

import app.analytics5.EventSink
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import diagnostics3.WarningsLiveData
import app.features4.FeatureFlags
import app.diagnostics.issues.IssueResources
import app.inject2.LogParams
import resources2.StringResolver
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.DiagnosticIssue
import app.ride.timer.InstantTask
import app.ride.timer.TaskScheduler

class IssuesViewModel(
    private val issuesLiveData: WarningsLiveData,
    private val supportLog: EventSink,
    @JvmField val primaryScreensPriorityManager: TaskScheduler,
    private val resources: StringResolver,
    private val features: FeatureFlags
) : ViewModel() {

    companion object {
        // Issues that block the interface, in the order they are picked for the overlay
        @JvmField val airplaneModeIssues = listOf(
            DiagnosticIssue.AIRPLANE_MODE_ON,
            DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED,
            DiagnosticIssue.MOBILE_DATA_OR_WIFI_NOT_ENABLED,
            DiagnosticIssue.MOCK_LOCATION_DETECTED
        )
    }

    /**
     * overlayTitle starts empty, which means no overlay. Only updateOverlayIssue writes it, and
     * the next call compares against it to decide whether anything changed.
     */
    val overlayTitle = ObservableField("")
    /**
     * overlaySubtitle is written together with overlayTitle. It is never compared itself, so it
     * changes only when the title changes.
     */
    val overlaySubtitle = ObservableField("")

    val singleEvent = ObservableField<() -> Unit>()

    /**
     * selectedIssue is passed the top-priority issue, or null, at the start of every
     * updateOverlayIssue call, before the unchanged-title check can return.
     */
    val selectedIssue = v_2<DiagnosticIssue>()

    /**
     * Passes each set that issuesLiveData emits through filterIssues, the same way as the
     * startup value in init.
     */
    private val issuesObserver: Observer<Set<DiagnosticIssue>> = Observer { issues ->
        updateOverlayIssue(issues?.filterIssues())
    }

    /**
     * The starting value is handled before the observer is registered. That way the first overlay
     * update goes through the scheduler instead of the observer callback.
     */
    init {
        // lastIssues is null when issuesLiveData holds no value yet; otherwise it is the filtered
        // copy of the current set.
        val lastIssues = issuesLiveData.value?.filterIssues()
        if (lastIssues.isNullOrEmpty()) {
            // When nothing is left after filtering, a task built with true is still registered,
            // with no action assigned here. The overlay fields keep their empty starting values.
            primaryScreensPriorityManager.addTask(InstantTask(true))
        } else {
            // When issues remain, the overlay update becomes the task's action instead of running
            // here. The action captures the lastIssues set filtered at construction, so later
            // emissions do not change what it applies.
            primaryScreensPriorityManager.addTask(
                InstantTask().apply {
                    action = { updateOverlayIssue(lastIssues) }
                }
            )
        }
        // observeForever is not tied to a lifecycle owner, so the observer stays registered until
        // onCleared removes it.
        issuesLiveData.observeForever(issuesObserver)
    }

    override fun onCleared() {
        // Removal works only because the same stored issuesObserver instance is passed. A new
        // lambda here would not match the registered observer, and updates would keep reaching a
        // cleared ViewModel.
        issuesLiveData.removeObserver(issuesObserver)
    }

    // Drops the issues whose state is already shown elsewhere when the matching features are on
    fun Set<DiagnosticIssue>.filterIssues(): Set<DiagnosticIssue> {
        // The issues are copied into a new LinkedHashSet, so the receiver is never changed and the
        // copy keeps the receiver's iteration order while entries are removed.
        val filtered = LinkedHashSet<DiagnosticIssue>().apply {
            addAll(this@filterIssues)
        }
        // The flags are read on every call, so a flag change takes effect on the next emission.
        if (features.airplaneModeStatusInfoEnabled.enabled) {
            if (this@filterIssues.contains(DiagnosticIssue.AIRPLANE_MODE_ON)) {
                // While the airplane flag is on, reporting AIRPLANE_MODE_ON drops all four
                // blocking issues. For example, {AIRPLANE_MODE_ON, MOCK_LOCATION_DETECTED,
                // CAMERA_PERMISSION_NOT_GRANTED} becomes {CAMERA_PERMISSION_NOT_GRANTED}.
                filtered.removeAll(airplaneModeIssues)
            }
            // This line runs whether or not airplane mode was reported, so AIRPLANE_MODE_ON never
            // leaves this method while the airplane flag is on.
            filtered.remove(DiagnosticIssue.AIRPLANE_MODE_ON)
        }
        if (features.lossNetworkConnectionStatusInfoEnabled.enabled) {
            // With the network flag on, only MOBILE_DATA_OR_WIFI_NOT_ENABLED is dropped, and every
            // other issue passes through unchanged.
            filtered.remove(DiagnosticIssue.MOBILE_DATA_OR_WIFI_NOT_ENABLED)
        }
        // An empty receiver gives an empty set, which the constructor treats as nothing to show.
        return filtered
    }

    /**
     * A null or empty set clears the overlay. Otherwise the method finds the top issue, maps it to
     * strings, logs the change, and writes both overlay fields.
     */
    fun updateOverlayIssue(issues: Set<DiagnosticIssue>?) {
        // Priority comes from the order of airplaneModeIssues, not from the set's order. For
        // example, {MOCK_LOCATION_DETECTED, LOCATION_SERVICE_NOT_ENABLED} picks
        // LOCATION_SERVICE_NOT_ENABLED because it comes second in the list and
        // MOCK_LOCATION_DETECTED comes fourth. A set containing none of the four gives null.
        val topPriorityIssue =
            if (issues.isNullOrEmpty()) null
            else airplaneModeIssues.firstOrNull { it in issues }
        selectedIssue.k(topPriorityIssue)
        // The when is used as a value and has no else branch, so any new DiagnosticIssue value
        // needs its own branch here before this compiles. Each branch builds a title and a
        // description string from resources.
        val issue = topPriorityIssue?.let {
            when (it) {
                DiagnosticIssue.NO_OVERLAY_PERMISSION ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_no_overlay_permission_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_no_overlay_permission_description)
                    )
                DiagnosticIssue.BACKGROUND_DATA_RESTRICTED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_background_data_restricted_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_background_data_restricted_description)
                    )
                // LOCATION_SERVICE_NOT_ENABLED is second in priority, so it is shown only when
                // AIRPLANE_MODE_ON is not in the set.
                DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_location_service_not_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_location_service_not_enabled_description)
                    )
                DiagnosticIssue.SATELLITE_LOCATION_PROVIDER_NOT_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_satellite_location_provider_not_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_satellite_location_provider_not_enabled_description)
                    )
                DiagnosticIssue.NETWORK_LOCATION_PROVIDER_NOT_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_network_location_provider_not_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_network_location_provider_not_enabled_description)
                    )
                DiagnosticIssue.LOCATION_PERMISSION_NOT_GRANTED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_fine_location_permission_not_granted_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_fine_location_permission_not_granted_description)
                    )
                DiagnosticIssue.CAMERA_PERMISSION_NOT_GRANTED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_camera_permission_not_granted_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_camera_permission_not_granted_description)
                    )
                DiagnosticIssue.READ_PHONE_STATE_PERMISSION_NOT_GRANTED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_read_phone_state_permission_not_granted_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_read_phone_state_permission_not_granted_description)
                    )
                DiagnosticIssue.RINGER_SILENT_MODE_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_ringer_silent_mode_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_ringer_silent_mode_enabled_description)
                    )
                DiagnosticIssue.VIBRATE_WHEN_RINGING_NOT_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_vibrate_when_ringing_not_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_vibrate_when_ringing_not_enabled_description)
                    )
                DiagnosticIssue.NOTIFICATIONS_NOT_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_notifications_not_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_notifications_not_enabled_description)
                    )
                DiagnosticIssue.ORDERS_NOTIFICATIONS_CANT_BYPASS_DND ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_orders_notifications_cant_bypass_dnd_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_orders_notifications_cant_bypass_dnd_description)
                    )
                DiagnosticIssue.NO_SOUND_FOR_ORDERS_NOTIFICATIONS ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_no_sound_for_orders_notifications_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_no_sound_for_orders_notifications_description)
                    )
                DiagnosticIssue.LOW_IMPORTANCE_OF_ORDERS_NOTIFICATIONS_CHANNEL ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_low_importance_of_orders_notifications_channel_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_low_importance_of_orders_notifications_channel_description)
                    )
                DiagnosticIssue.NO_VIBRATION_FOR_ORDERS_NOTIFICATIONS ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_no_vibration_for_orders_notifications_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_no_vibration_for_orders_notifications_description)
                    )
                DiagnosticIssue.LOW_IMPORTANCE_OF_MESSAGES_NOTIFICATIONS_CHANNEL ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_low_importance_of_messages_notifications_channel_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_low_importance_of_messages_notifications_channel_description)
                    )
                DiagnosticIssue.NO_SOUND_FOR_MESSAGES_NOTIFICATIONS ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_no_sound_for_messages_notifications_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_no_sound_for_messages_notifications_description)
                    )
                DiagnosticIssue.NO_VIBRATION_FOR_MESSAGES_NOTIFICATIONS ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_no_vibration_for_messages_notifications_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_no_vibration_for_messages_notifications_description)
                    )
                DiagnosticIssue.LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_diagnostics_location_notifications_channel_disabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_diagnostics_location_notifications_channel_disabled_description)
                    )
                DiagnosticIssue.NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_diagnostics_network_notifications_channel_disabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_diagnostics_network_notifications_channel_disabled_description)
                    )
                DiagnosticIssue.LOW_IMPORTANCE_OF_LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_low_importance_of_location_diagnostics_notifications_channel_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_low_importance_of_location_diagnostics_notifications_channel_description)
                    )
                DiagnosticIssue.LOW_IMPORTANCE_OF_NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_low_importance_of_network_diagnostics_notifications_channel_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_low_importance_of_network_diagnostics_notifications_channel_description)
                    )
                DiagnosticIssue.MEDIA_AUDIO_STREAM_MUTED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_media_audio_stream_muted_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_media_audio_stream_muted_description)
                    )
                DiagnosticIssue.LOW_VOLUME_LEVEL_OF_MEDIA_AUDIO_STREAM ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_low_volume_level_of_media_audio_stream_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_low_volume_level_of_media_audio_stream_description)
                    )
                DiagnosticIssue.NOTIFICATIONS_AUDIO_STREAM_MUTED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_notifications_audio_stream_muted_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_notifications_audio_stream_muted_description)
                    )
                DiagnosticIssue.LOW_VOLUME_LEVEL_OF_NOTIFICATIONS_AUDIO_STREAM ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_low_volume_level_of_notifications_audio_stream_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_low_volume_level_of_notifications_audio_stream_description)
                    )
                DiagnosticIssue.DEVICE_HAS_AUTOSTART_MANAGER ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_device_has_autostart_manager_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_device_has_autostart_manager_description)
                    )
                // MOCK_LOCATION_DETECTED is last in airplaneModeIssues, so it is shown only when
                // none of the other three are in the set.
                DiagnosticIssue.MOCK_LOCATION_DETECTED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_mock_location_detected_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_mock_location_detected_description)
                    )
                DiagnosticIssue.NETWORK_ERROR ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_network_error_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_network_error_description)
                    )
                DiagnosticIssue.OUTDATED_WEB_VIEW ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_outdated_web_view_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_outdated_web_view_description)
                    )
                DiagnosticIssue.CANT_GET_ISSUES_FROM_SERVER ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_cant_get_issues_from_server_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_cant_get_issues_from_server_description)
                    )
                // For sets that come through filterIssues, this branch is reached only while
                // airplaneModeStatusInfoEnabled is off, because the filter removes
                // AIRPLANE_MODE_ON otherwise.
                DiagnosticIssue.AIRPLANE_MODE_ON ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_airplane_mode_on_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_airplane_mode_on_description)
                    )
                // After filterIssues, this issue survives only when the network flag is off and
                // the airplane-mode drop did not apply. It is also shown only when neither of the
                // first two blocking issues is present.
                DiagnosticIssue.MOBILE_DATA_OR_WIFI_NOT_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_mobile_data_or_wifi_not_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_mobile_data_or_wifi_not_enabled_description)
                    )
                DiagnosticIssue.APP_RUN_ON_EMULATOR ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_app_run_on_emulator_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_app_run_on_emulator_description)
                    )
                DiagnosticIssue.AUTO_TIME_NOT_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_auto_time_not_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_auto_time_not_enabled_description)
                    )
                DiagnosticIssue.AUTO_TIME_ZONE_NOT_ENABLED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_auto_time_zone_not_enabled_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_auto_time_zone_not_enabled_description)
                    )
                DiagnosticIssue.PAID_YANDEX_NAV_APPS_USED_BY_DEFAULT ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_paid_yandex_nav_apps_used_by_default_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_paid_yandex_nav_apps_used_by_default_description)
                    )
                DiagnosticIssue.ROOTED_DEVICE ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_rooted_device_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_rooted_device_description)
                    )
                DiagnosticIssue.FONT_SCALE_NOT_STANDARD ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_font_scale_not_standard_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_font_scale_not_standard_description)
                    )
                DiagnosticIssue.BATTERY_OPTIMIZED ->
                    IssueResources(
                        title = resources.getString(R.string.diagnostics_issue_battery_optimized_title),
                        subtitle = resources.getString(R.string.diagnostics_issue_battery_optimized_description)
                    )
            }
        } ?: IssueResources("", "")
        // Only the title is compared. A repeat of the same top issue therefore writes nothing and
        // logs nothing. For example, at start-up the title is "" and a set with no blocking issue
        // also gives "", so the method returns here without logging an unblocked event.
        if (overlayTitle.get() == issue.title) return
        // An empty title comes only from the fallback IssueResources("", ""), so it means there is
        // no blocking issue and the interface is being unblocked.
        if (issue.title == "") {
            supportLog.logEvent(R.string.log_user_interface_unblocked)
        } else {
            // The blocked event carries the strings about to be shown, so the log matches the
            // overlay text.
            supportLog.logEvent(
                R.string.log_user_interface_blocked,
                LogParams().apply {
                    putString("block_overlay_title", issue.title)
                    putString("block_overlay_subtitle", issue.subtitle)
                }
            )
        }
        // The fields are written after logging, so this new title is what the next call compares
        // against at the unchanged-title check.
        overlayTitle.set(issue.title)
        overlaySubtitle.set(issue.subtitle)
    }
}
