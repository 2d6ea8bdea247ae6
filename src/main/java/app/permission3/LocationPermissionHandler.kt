/*
 * Builds location permission requests and hands them to the injected ChangeRequestFactory,
 * chaining StateRefreshRunnable and ErrorHandler onto each result, with index 0 for the foreground
 * path and 1 for the background path. Foreground requests choose their rationale from a string
 * feature flag, or force the shown rationale when the caller asks. Background requests pick their
 * dialog style from a boolean flag. check() delegates to requestLocationPermission.
 */
package app.permission3

import app.features4.FeatureFlags
import app.permission2.ParcelableValue
import app.permission2.PermissionRationale
import app.permission2.PermissionRequest
import app.permission2.PermissionRequest.DialogRequest.RationaleDialogType as DisclosureType
import app.permission2.RationaleData
import app.permission2.RationaleType
import app.state.UiStateStore
import driver.contracts.ChangeRequestFactory
import driver.contracts.RequestFactory
import driver.contracts.StringPredicate
import ru.zennomex.driver.R

@Suppress("ThrowableNotThrown", "LongParameterList")
class LocationPermissionHandler(
    val permissionRequester: ChangeRequestFactory,
    val permissionChecker: StringPredicate,
    val featureFlags: FeatureFlags,
    @JvmField val stateStore: UiStateStore
) : RequestFactory, checks.GoOnlineCheck {

    /** The go-online check (the main screen's robot going green): the location permission, asked as the robot's other paths ask it. */
    override fun check(): lj.a_2 = requestLocationPermission()

    /**
     * Only the fine-location permission string is passed to the StringPredicate.
     */
    override fun isForegroundLocationGranted(): Boolean =
        permissionChecker.execute("android.permission.ACCESS_FINE_LOCATION")

    override fun requestForegroundLocation(rationaleText: String, showAlwaysRationale: Boolean): lj.a_2 {
        // This rationale's texts fill both dialog slots of the step request, whichever rationale
        // is finally chosen.
        val rationaleData = PermissionRationale.Shown(
            rationaleData = RationaleData(
                text = ParcelableValue.ParcelableText(rationaleText),
                title = ParcelableValue.ParcelableInt(R.string.location_permission_modal_rationale_dialog_title),
                primaryButton = ParcelableValue.ParcelableInt(R.string.permission_accept_button),
                secondaryButton = ParcelableValue.ParcelableInt(R.string.permission_deny_button)
            ),
            rationaleType = RationaleType.REQUEST_SYSTEM_DIALOG_RATIONALE
        )
        // The feature value is validated even when the rationale is forced
        val featureRationale = when (featureFlags.showRationaleForForegroundLocationPermission.value) {
            "always" -> rationaleData
            "ask_system" -> PermissionRationale.NoRationale
            "never" -> PermissionRationale.Hidden
            else -> throw IllegalStateException(
                "Can't recognize ${featureFlags.showRationaleForForegroundLocationPermission} feature value"
            )
        }
        // Example: flag "ask_system" with showAlwaysRationale = false sends NoRationale, while the
        // same flag with true sends the Shown rationale built above.
        return permissionRequester.request(
            PermissionRequest.StepRequest(
                "android.permission.ACCESS_FINE_LOCATION",
                rationaleData.rationaleData,
                rationaleData.rationaleData,
                if (showAlwaysRationale) {
                    rationaleData
                } else {
                    featureRationale
                },
                iconResId = R.drawable.image_pin
            )
        ).o(StateRefreshRunnable(this, 0))
            .p(ErrorHandler(this, 0))
    }

    override fun requestBackgroundLocation(): lj.a_2 {
        // Read once, so the rationale switch and the dialog type below always agree within one
        // request.
        val useIncrementalFlow =
            featureFlags.requestBackgroundLocationPermissionIncremental.value

        // Incremental flow: rationale enabled with the disclosure that leaves out settings;
        // otherwise rationale disabled with the FULL disclosure.
        return permissionRequester.request(
            PermissionRequest.DialogRequest(
                isRationaleEnabled = useIncrementalFlow,
                rationaleDialogType =
                if (useIncrementalFlow) {
                    DisclosureType.WITHOUT_SETTINGS_DISCLOSURE
                } else {
                    DisclosureType.FULL
                }
            )
        ).o(StateRefreshRunnable(this, 1))
            .p(ErrorHandler(this, 1))
    }
}
