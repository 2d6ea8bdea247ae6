/*
 * Shows a rationale for background location permission in one of three forms, chosen by the
 * PermissionRequest subtype, and turns the user's answer into a final flow result.
 * onRequestPermissions first defers to the base handler and stops if the handler is already
 * finished. A DialogRequest picks its text by rationaleDialogType and Android version, a
 * StepRequest takes its text from currentFlowStep, and a ListRequest shows an always-on-top sheet.
 * Every accept path ends in onAccepted, and every deny, dismiss or cancel path ends in onDenied.
 * Both methods log, report to permissionAnalytics and call finishRequest, and both do nothing once
 * the handler is finished.
 */
package location.permission.rationale

import app.renletec.TitledButtonModel
import app.analytics5.EventSink
import android.content.res.Resources
import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.bottomsheet.ui.DialogWidgetFragment
import dialogs.findOrShowDialog
import dialogs.getOrShowDialogDefault
import app.permission.flow.AlwaysOnTopPermissionDialog
import app.permission.flow.BaseBottomSheetDialog
import app.permission.flow.LocationPermissionRationaleSheet
import app.permission2.ParcelableValue
import app.permission2.PermissionRationale
import app.permission2.PermissionRequest
import app.permission2.PermissionRequest.DialogRequest.RationaleDialogType
import app.permission2.RationaleType
import app.permission3.PermissionResultHandler
import ru.zennomex.driver.R
import lifecycle.DraftStore

/**
 * Holds the request and the flow step it was built for. All three rationale dialogs share the tag
 * LOCATION_RATIONALE_DIALOG_TAG under the fragment's child fragment manager.
 */
class BackgroundLocationRationale(
    private val permissionAnalytics: PermissionResultHandler,
    private val rationale: PermissionRequest,
    private val logger: EventSink,
    private val currentFlowStep: PermissionRationale.Shown,
    draftStore: DraftStore
) : BasePermissionHandler(rationale, draftStore, permissionAnalytics, logger) {



    override fun onRequestPermissions(
        fragment: Fragment,
        requestCode: Int
    ) {
        super.onRequestPermissions(fragment, requestCode)
        // The base call runs first and may already finish the request; in that case no dialog is
        // shown.
        if (finished) return

        when (rationale) {
            is PermissionRequest.DialogRequest -> {
                val context = fragment.requireContext()
                // Holds the resolved subtitle string shown by whichever dialog follows.
                val rationaleTextResId: String = when (rationale.rationaleDialogType) {
                    RationaleDialogType.FULL -> {
                        when {
                            // On Android 11 (API 30) and later, the text embeds the system's label
                            // for the background option. That label is read from
                            // PackageManager.getBackgroundPermissionOptionLabel, which exists only
                            // from API 30.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                val backgroundPermissionLabel =
                                    context.packageManager.getBackgroundPermissionOptionLabel()
                                context.getString(
                                    R.string.full_rationale_for_background_location_permission_on_android_11_and_above,
                                    backgroundPermissionLabel
                                )
                            }
                            // Android 10 gets its own full text without the label. Anything older
                            // falls through to the text without the settings disclosure, so FULL
                            // on API 28 shows the same text as WITHOUT_SETTINGS_DISCLOSURE.
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                                context.getString(R.string.full_rationale_for_background_location_permission_on_android_10_and_below)
                            }
                            else -> {
                                context.getString(R.string.rationale_without_settings_disclosure_for_background_location_permission)
                            }
                        }
                    }
                    RationaleDialogType.WITHOUT_SETTINGS_DISCLOSURE -> {
                        context.getString(R.string.rationale_without_settings_disclosure_for_background_location_permission)
                    }
                    RationaleDialogType.ONLY_SETTINGS_DISCLOSURE -> {
                        // This type needs the option label, so on API 29 or lower it throws
                        // IllegalStateException instead of building text. Callers must only
                        // request it on Android 11 and above.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            throw IllegalStateException("Cannot get background permission label fo Android lower than 11")
                        }
                        val backgroundPermissionLabel =
                            context.packageManager.getBackgroundPermissionOptionLabel()
                        context.getString(
                            R.string.only_settings_rationale_for_background_location_permission,
                            backgroundPermissionLabel
                        )
                    }
                }
                // Only the settings-disclosure variant uses the generic widget dialog and returns
                // here. FULL and WITHOUT_SETTINGS_DISCLOSURE continue to the dedicated sheet
                // below.
                if (rationale.rationaleDialogType == RationaleDialogType.ONLY_SETTINGS_DISCLOSURE) {
                    val dialogContext = fragment.requireContext()
                    val title = dialogContext.getString(R.string.location_permission_modal_rationale_dialog_title)
                    val acceptButtonTitle = dialogContext.getString(R.string.permission_accept_button)
                    val declineButtonTitle = dialogContext.getString(R.string.permission_deny_button)
                    // The rationale text becomes the subtitle, and the accept and deny labels go
                    // to the primary and secondary buttons, whose clicks showDialog wires to
                    // onAccepted and onDenied.
                    showDialog(
                        title = title,
                        subtitle = rationaleTextResId,
                        text = acceptButtonTitle,
                        secondaryText = declineButtonTitle,
                        fragment = fragment,
                        id = rationale.requestId,
                        iconResId = R.drawable.image_pin
                    )
                    logger.logUserEvent(R.string.permission_log_background_location_go_to_settings_dialog_showed)

                    return
                }

                val dialog = LocationPermissionRationaleSheet()
                // The subtitle reaches the sheet through its fragment arguments under the key
                // SUBTITLE_EXTRA.
                dialog.arguments = bundleOf("SUBTITLE_EXTRA" to rationaleTextResId)
                // The lookup uses requestCode and the shared tag. Its result is cast to
                // LocationPermissionRationaleSheet, so whatever dialog it returns must be of that
                // type.
                val rationaleSheet = dialog.getOrShowDialogDefault(
                    fragment.activity,
                    fragment.childFragmentManager,
                    requestCode,
                    dialogTag = "LOCATION_RATIONALE_DIALOG_TAG"
                ) as LocationPermissionRationaleSheet
                // Callbacks are set on the instance the lookup returns, so that instance reports
                // to this handler and fragment.
                rationaleSheet.onAcceptCallback = AcceptAction(this, fragment)
                // One DenyAction serves both dismiss and deny, so closing the sheet without
                // choosing counts as a denial.
                val deny = DenyAction(this, fragment)
                rationaleSheet.onDismissCallback = deny
                rationaleSheet.onDenyCallback = deny
                logger.logUserEvent(R.string.permission_log_background_location_rationale_dialog_showed)
            }
            is PermissionRequest.StepRequest -> {
                val resources = fragment.resources
                // Title and subtitle always come from the current flow step; only the button
                // labels have fallbacks.
                val subtitle = currentFlowStep.rationaleData.text.resolveText(resources)
                val title = currentFlowStep.rationaleData.title.resolveText(resources)
                // A primary label supplied by the step wins. Otherwise the label follows
                // rationaleType; for example, ROUTING_TO_SETTINGS_RATIONALE gives the
                // open-settings string.
                val primaryActionTitle = currentFlowStep.rationaleData.primaryButton
                    ?.resolveText(resources)
                    ?: resources.getString(
                        when(currentFlowStep.rationaleType) {
                            RationaleType.REQUEST_SYSTEM_DIALOG_RATIONALE -> R.string.permission_accept_button
                            RationaleType.ROUTING_TO_SETTINGS_RATIONALE -> R.string.permission_open_settings
                        }
                    )

                // Without a secondary label from the step, the system-dialog rationale gets a deny
                // label and the settings rationale gets null. showDialog then passes secondaryText
                // != null as false into the model.
                val secondaryActionTitle = currentFlowStep.rationaleData.secondaryButton
                    ?.resolveText(resources)
                    ?: when (currentFlowStep.rationaleType) {
                            RationaleType.REQUEST_SYSTEM_DIALOG_RATIONALE -> resources.getString(
                                R.string.permission_deny_button
                            )
                            RationaleType.ROUTING_TO_SETTINGS_RATIONALE -> null
                        }

                showDialog(
                    title = title,
                    subtitle = subtitle,
                    text = primaryActionTitle,
                    secondaryText = secondaryActionTitle,
                    fragment = fragment,
                    id = rationale.requestId,
                    iconResId = rationale.iconResId
                )
                // Logged under the foreground location rationale event, with the permission and
                // the resolved subtitle as parameters.
                logger.trackEvent(
                    R.string.permission_log_foreground_location_rationale_dialog_showed,
                    sortedMapOf(
                        "Разрешение : " to rationale.permission,
                        "Обоснование :" to subtitle
                    )
                )
            }
            is PermissionRequest.ListRequest -> {

                // This branch builds no text of its own: the dialog's grant click accepts and any
                // dismissal denies. Unlike the other branches, it logs no shown event.
                val dialog = AlwaysOnTopPermissionDialog()
                dialog.dialogListener = object : BaseBottomSheetDialog.Listener {
                    override fun onDismissed() {
                        BackgroundLocationRationale.onDenied(
                            this@BackgroundLocationRationale,
                            fragment
                        )
                    }

                    override fun onGrantClicked(dialog: BaseBottomSheetDialog) {
                        BackgroundLocationRationale.onAccepted(
                            this@BackgroundLocationRationale,
                            fragment
                        )
                    }
                }
                dialog.findOrShowDialog(
                    fragment.requireActivity(),
                    fragment.childFragmentManager,
                    "LOCATION_RATIONALE_DIALOG_TAG"
                )
            }
        }
    }

    /**
     * Shows the shared widget dialog for the ONLY_SETTINGS_DISCLOSURE and StepRequest cases and
     * routes its buttons to the companion result methods. Only a primary click accepts; secondary
     * click, dismiss and cancel all deny through one lambda.
     */
    fun showDialog(
        title: String,
        subtitle: String,
        text: String,
        secondaryText: String?,
        fragment: Fragment,
        id: String,
        iconResId: Int?
    ) {
        // The model is built positionally. It takes the request id, then title, subtitle and
        // primary label; secondaryText and the flag secondaryText != null come further along, and
        // iconResId, which may be null, near the end.
        DialogWidgetFragment.newInstance(
            TitledButtonModel(
                id,
                title,
                subtitle,
                text,
                null,
                null,
                false,
                true,
                secondaryText,
                null,
                null,
                false,
                secondaryText != null,
                true,
                iconResId,
                null
            )
        )
            .findOrShowDialog(
                fragment.requireActivity(),
                fragment.childFragmentManager,
                "LOCATION_RATIONALE_DIALOG_TAG"
            )
            .apply {
                // If a dismiss or cancel callback runs after a click, the finished check in
                // onDenied decides whether it reports anything.
                val onAction = { BackgroundLocationRationale.onDenied(this@BackgroundLocationRationale, fragment) }
                onPrimaryClick = {
                    BackgroundLocationRationale.onAccepted(
                        this@BackgroundLocationRationale,
                        fragment
                    )
                }
                onSecondaryClick = onAction
                onDismissed = onAction
                onCancelled = onAction
            }
    }

    /**
     * Turns a step's text value into a string: literal text is returned as is, and an Int is
     * looked up as a string resource id.
     */
    fun ParcelableValue.resolveText(resources: Resources): String {
        return when(this){
            is ParcelableValue.ParcelableText -> text
            is ParcelableValue.ParcelableInt -> resources.getString(code)
        }
    }

    companion object {
        /**
         * Reports an accepted rationale. The log parameter joins permissionsToRequest with the
         * default separator, so two permissions A and B give "A, B". It then reports allGranted =
         * true as the flow's final result, before finishRequest runs.
         */
        fun onAccepted(permissionsHandler: BackgroundLocationRationale, fragment: Fragment) {
            // Stops a second result from being reported when several callbacks fire for the same
            // dialog.
            if (permissionsHandler.finished) {
                return
            }
            with(permissionsHandler) {
                val rationaleName = rationale.permissionsToRequest.joinToString()
                logger.trackEvent(
                    R.string.permission_log_accept_rationale_dialog,
                    sortedMapOf("Разрешения" to rationaleName)
                )
                permissionAnalytics.onFlowFinalResult(rationale, allGranted = true)
                finishRequest(fragment)
            }
        }

        /**
         * Mirrors onAccepted, but logs the deny event and reports allGranted = false.
         */
        fun onDenied(permissionsHandler: BackgroundLocationRationale, fragment: Fragment) {
            if (permissionsHandler.finished) {
                return
            }
            with(permissionsHandler) {
                val rationaleName = rationale.permissionsToRequest.joinToString()
                logger.trackEvent(
                    R.string.permission_log_deny_rationale_dialog,
                    sortedMapOf("Разрешения" to rationaleName)
                )
                permissionAnalytics.onFlowFinalResult(rationale, allGranted = false)
                finishRequest(fragment)
            }
        }
    }
}
