/*
 * Turns a DiagnosticIssue into an IssueDetails record for display. loadIssue picks a localized
 * title and description from string resources, using one when branch per issue. It takes the
 * severity from the issue itself and builds a file URL to a bundled HTML page, chosen by issue
 * name and by day or night theme. The only state is the Context kept from construction, whose
 * resources are read on each call. Nothing is cached, so every call repeats the lookups and builds
 * a new IssueDetails, which is passed to l_2 and returned as the w_2 result that the
 * IssueRepository contract declares.
 */
package app.diagnostics.issues

import android.content.Context
import app.data.IssueDetails
import app.data.IssueRepository
import java.net.URL
import lj.w_2
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.DiagnosticIssue
import yj.l_2

/**
 * Implements IssueRepository over Android string resources and bundled assets, holding nothing but
 * the Context, so one instance can serve repeated calls; the text follows whatever locale and
 * configuration that Context's resources carry at the moment of each call.
 */
class IssueInfoProvider(private val context: Context) : IssueRepository {

    /**
     * Builds the details for one issue at call time, before returning: the title and description
     * come from the branch matching issueType, the level is copied from issueType.level, and
     * isNightMode only chooses which HTML file the URL names, with no effect on the title or
     * description text.
     */
    override fun loadIssue(issueType: DiagnosticIssue, isNightMode: Boolean): w_2<IssueDetails> {
        // Fetched once and reused by every branch below instead of calling context.resources in
        // each one.
        val resources = context.resources
        // Declared without initializers on purpose: Kotlin's definite-assignment check requires
        // every path through the when to set both title and description, so adding a
        // DiagnosticIssue constant without a matching branch stops this file from compiling
        // instead of producing details with no text.
        val title: String
        val description: String
        // The when has no else branch, which keeps that compile-time check meaningful; each branch
        // pairs a _title key and a _description key with the same stem, for example
        // AIRPLANE_MODE_ON reads diagnostics_issue_airplane_mode_on_title and
        // diagnostics_issue_airplane_mode_on_description.
        when (issueType) {
            DiagnosticIssue.NO_OVERLAY_PERMISSION -> {
                title = resources.getString(R.string.diagnostics_issue_no_overlay_permission_title)
                description = resources.getString(R.string.diagnostics_issue_no_overlay_permission_description)
            }
            DiagnosticIssue.BACKGROUND_DATA_RESTRICTED -> {
                title = resources.getString(R.string.diagnostics_issue_background_data_restricted_title)
                description = resources.getString(R.string.diagnostics_issue_background_data_restricted_description)
            }
            DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_location_service_not_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_location_service_not_enabled_description)
            }
            DiagnosticIssue.SATELLITE_LOCATION_PROVIDER_NOT_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_satellite_location_provider_not_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_satellite_location_provider_not_enabled_description)
            }
            DiagnosticIssue.NETWORK_LOCATION_PROVIDER_NOT_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_network_location_provider_not_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_network_location_provider_not_enabled_description)
            }
            // The resource keys for this constant say fine_location, so the key stem does not
            // match the enum name; search by key rather than by constant name when editing these
            // texts.
            DiagnosticIssue.LOCATION_PERMISSION_NOT_GRANTED -> {
                title = resources.getString(R.string.diagnostics_issue_fine_location_permission_not_granted_title)
                description = resources.getString(R.string.diagnostics_issue_fine_location_permission_not_granted_description)
            }
            DiagnosticIssue.CAMERA_PERMISSION_NOT_GRANTED -> {
                title = resources.getString(R.string.diagnostics_issue_camera_permission_not_granted_title)
                description = resources.getString(R.string.diagnostics_issue_camera_permission_not_granted_description)
            }
            DiagnosticIssue.READ_PHONE_STATE_PERMISSION_NOT_GRANTED -> {
                title = resources.getString(R.string.diagnostics_issue_read_phone_state_permission_not_granted_title)
                description = resources.getString(R.string.diagnostics_issue_read_phone_state_permission_not_granted_description)
            }
            DiagnosticIssue.RINGER_SILENT_MODE_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_ringer_silent_mode_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_ringer_silent_mode_enabled_description)
            }
            DiagnosticIssue.VIBRATE_WHEN_RINGING_NOT_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_vibrate_when_ringing_not_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_vibrate_when_ringing_not_enabled_description)
            }
            DiagnosticIssue.NOTIFICATIONS_NOT_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_notifications_not_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_notifications_not_enabled_description)
            }
            // This and the following channel branches keep orders and messages apart, each with
            // its own keys for sound, vibration and channel importance, so a text change for one
            // channel does not carry over to the other.
            DiagnosticIssue.ORDERS_NOTIFICATIONS_CANT_BYPASS_DND -> {
                title = resources.getString(R.string.diagnostics_issue_orders_notifications_cant_bypass_dnd_title)
                description = resources.getString(R.string.diagnostics_issue_orders_notifications_cant_bypass_dnd_description)
            }
            DiagnosticIssue.NO_SOUND_FOR_ORDERS_NOTIFICATIONS -> {
                title = resources.getString(R.string.diagnostics_issue_no_sound_for_orders_notifications_title)
                description = resources.getString(R.string.diagnostics_issue_no_sound_for_orders_notifications_description)
            }
            DiagnosticIssue.LOW_IMPORTANCE_OF_ORDERS_NOTIFICATIONS_CHANNEL -> {
                title = resources.getString(R.string.diagnostics_issue_low_importance_of_orders_notifications_channel_title)
                description = resources.getString(R.string.diagnostics_issue_low_importance_of_orders_notifications_channel_description)
            }
            DiagnosticIssue.NO_VIBRATION_FOR_ORDERS_NOTIFICATIONS -> {
                title = resources.getString(R.string.diagnostics_issue_no_vibration_for_orders_notifications_title)
                description = resources.getString(R.string.diagnostics_issue_no_vibration_for_orders_notifications_description)
            }
            DiagnosticIssue.LOW_IMPORTANCE_OF_MESSAGES_NOTIFICATIONS_CHANNEL -> {
                title = resources.getString(R.string.diagnostics_issue_low_importance_of_messages_notifications_channel_title)
                description = resources.getString(R.string.diagnostics_issue_low_importance_of_messages_notifications_channel_description)
            }
            DiagnosticIssue.NO_SOUND_FOR_MESSAGES_NOTIFICATIONS -> {
                title = resources.getString(R.string.diagnostics_issue_no_sound_for_messages_notifications_title)
                description = resources.getString(R.string.diagnostics_issue_no_sound_for_messages_notifications_description)
            }
            DiagnosticIssue.NO_VIBRATION_FOR_MESSAGES_NOTIFICATIONS -> {
                title = resources.getString(R.string.diagnostics_issue_no_vibration_for_messages_notifications_title)
                description = resources.getString(R.string.diagnostics_issue_no_vibration_for_messages_notifications_description)
            }
            // Here and in the next branch the keys put diagnostics before location or network, a
            // different word order from the enum constant, so the key cannot be derived
            // mechanically from the constant name.
            DiagnosticIssue.LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED -> {
                title = resources.getString(R.string.diagnostics_issue_diagnostics_location_notifications_channel_disabled_title)
                description = resources.getString(R.string.diagnostics_issue_diagnostics_location_notifications_channel_disabled_description)
            }
            DiagnosticIssue.NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED -> {
                title = resources.getString(R.string.diagnostics_issue_diagnostics_network_notifications_channel_disabled_title)
                description = resources.getString(R.string.diagnostics_issue_diagnostics_network_notifications_channel_disabled_description)
            }
            DiagnosticIssue.LOW_IMPORTANCE_OF_LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL -> {
                title = resources.getString(R.string.diagnostics_issue_low_importance_of_location_diagnostics_notifications_channel_title)
                description = resources.getString(R.string.diagnostics_issue_low_importance_of_location_diagnostics_notifications_channel_description)
            }
            DiagnosticIssue.LOW_IMPORTANCE_OF_NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL -> {
                title = resources.getString(R.string.diagnostics_issue_low_importance_of_network_diagnostics_notifications_channel_title)
                description = resources.getString(R.string.diagnostics_issue_low_importance_of_network_diagnostics_notifications_channel_description)
            }
            DiagnosticIssue.MEDIA_AUDIO_STREAM_MUTED -> {
                title = resources.getString(R.string.diagnostics_issue_media_audio_stream_muted_title)
                description = resources.getString(R.string.diagnostics_issue_media_audio_stream_muted_description)
            }
            DiagnosticIssue.LOW_VOLUME_LEVEL_OF_MEDIA_AUDIO_STREAM -> {
                title = resources.getString(R.string.diagnostics_issue_low_volume_level_of_media_audio_stream_title)
                description = resources.getString(R.string.diagnostics_issue_low_volume_level_of_media_audio_stream_description)
            }
            DiagnosticIssue.NOTIFICATIONS_AUDIO_STREAM_MUTED -> {
                title = resources.getString(R.string.diagnostics_issue_notifications_audio_stream_muted_title)
                description = resources.getString(R.string.diagnostics_issue_notifications_audio_stream_muted_description)
            }
            DiagnosticIssue.LOW_VOLUME_LEVEL_OF_NOTIFICATIONS_AUDIO_STREAM -> {
                title = resources.getString(R.string.diagnostics_issue_low_volume_level_of_notifications_audio_stream_title)
                description = resources.getString(R.string.diagnostics_issue_low_volume_level_of_notifications_audio_stream_description)
            }
            DiagnosticIssue.DEVICE_HAS_AUTOSTART_MANAGER -> {
                title = resources.getString(R.string.diagnostics_issue_device_has_autostart_manager_title)
                description = resources.getString(R.string.diagnostics_issue_device_has_autostart_manager_description)
            }
            DiagnosticIssue.MOCK_LOCATION_DETECTED -> {
                title = resources.getString(R.string.diagnostics_issue_mock_location_detected_title)
                description = resources.getString(R.string.diagnostics_issue_mock_location_detected_description)
            }
            DiagnosticIssue.NETWORK_ERROR -> {
                title = resources.getString(R.string.diagnostics_issue_network_error_title)
                description = resources.getString(R.string.diagnostics_issue_network_error_description)
            }
            DiagnosticIssue.OUTDATED_WEB_VIEW -> {
                title = resources.getString(R.string.diagnostics_issue_outdated_web_view_title)
                description = resources.getString(R.string.diagnostics_issue_outdated_web_view_description)
            }
            DiagnosticIssue.CANT_GET_ISSUES_FROM_SERVER -> {
                title = resources.getString(R.string.diagnostics_issue_cant_get_issues_from_server_title)
                description = resources.getString(R.string.diagnostics_issue_cant_get_issues_from_server_description)
            }
            DiagnosticIssue.AIRPLANE_MODE_ON -> {
                title = resources.getString(R.string.diagnostics_issue_airplane_mode_on_title)
                description = resources.getString(R.string.diagnostics_issue_airplane_mode_on_description)
            }
            DiagnosticIssue.MOBILE_DATA_OR_WIFI_NOT_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_mobile_data_or_wifi_not_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_mobile_data_or_wifi_not_enabled_description)
            }
            DiagnosticIssue.APP_RUN_ON_EMULATOR -> {
                title = resources.getString(R.string.diagnostics_issue_app_run_on_emulator_title)
                description = resources.getString(R.string.diagnostics_issue_app_run_on_emulator_description)
            }
            DiagnosticIssue.AUTO_TIME_NOT_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_auto_time_not_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_auto_time_not_enabled_description)
            }
            DiagnosticIssue.AUTO_TIME_ZONE_NOT_ENABLED -> {
                title = resources.getString(R.string.diagnostics_issue_auto_time_zone_not_enabled_title)
                description = resources.getString(R.string.diagnostics_issue_auto_time_zone_not_enabled_description)
            }
            DiagnosticIssue.PAID_YANDEX_NAV_APPS_USED_BY_DEFAULT -> {
                title = resources.getString(R.string.diagnostics_issue_paid_yandex_nav_apps_used_by_default_title)
                description = resources.getString(R.string.diagnostics_issue_paid_yandex_nav_apps_used_by_default_description)
            }
            DiagnosticIssue.ROOTED_DEVICE -> {
                title = resources.getString(R.string.diagnostics_issue_rooted_device_title)
                description = resources.getString(R.string.diagnostics_issue_rooted_device_description)
            }
            DiagnosticIssue.FONT_SCALE_NOT_STANDARD -> {
                title = resources.getString(R.string.diagnostics_issue_font_scale_not_standard_title)
                description = resources.getString(R.string.diagnostics_issue_font_scale_not_standard_description)
            }
            DiagnosticIssue.BATTERY_OPTIMIZED -> {
                title = resources.getString(R.string.diagnostics_issue_battery_optimized_title)
                description = resources.getString(R.string.diagnostics_issue_battery_optimized_description)
            }
        }

        // The day or night choice changes only the file name, and the URL names a file in the same
        // per-issue folder either way, so both index_day.html and index_night.html are expected
        // for each issue; this code does not check that either exists.
        val indexFileName = if (isNightMode) "index_night.html" else "index_day.html"
        // Severity is not decided in this class; it is whatever level the DiagnosticIssue constant
        // carries, so changing how serious an issue is means changing the enum, not this mapping.
        val issueLevel = issueType.level
        val issueDetails = IssueDetails(
            issueType,
            issueLevel,
            title,
            description,
            URL("file:///android_asset/diagnostics/issue/${issueType.name}/$indexFileName")
        )
        // The finished details are passed to l_2 and that result is returned as the declared w_2;
        // the method has no separate error result, since each step above either completes or
        // throws out of the call.
        return l_2(issueDetails)
    }
}
