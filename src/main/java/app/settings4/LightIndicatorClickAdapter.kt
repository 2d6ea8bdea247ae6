/*
 * Handles a light-indicator toggle in three cases: enabling without a robot signals
 * cityNavigatorEnabledState, enabling without camera permission first starts a permission request,
 * and all else applies the change at once.
 */
package app.settings4

import app.errors.ExceptionReporter
import app.settings.model.SettingsItem
import permissions.dialog.CameraPermissionRequests
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType

class LightIndicatorClickAdapter(
    private val invoke: SettingsViewModel,
) : Function3<SettingsItem, Boolean, SettingsType, Unit> {
    override fun invoke(
        item: SettingsItem,
        isEnabled: Boolean,
        type: SettingsType,
    ) {
        if (isEnabled && !invoke.isRobotAvailable) {
            invoke.cityNavigatorEnabledState.k(null)
        } else if (isEnabled && !invoke.hasCameraPermission()) {
            // Acts on the previous request's handle before a new request replaces it.
            invoke.settingsDisposable.b()
            // applySettingChange runs only from the callback passed with
            // ExceptionReporter.DEFAULT, not inline.
            val disposable =
                invoke.requestPermissionUseCase
                    .request(
                        CameraPermissionRequests.cameraPermissionRequest(R.string.settings_camera_permission_rationale_for_light_indicator),
                    ).A({ invoke.applySettingChange(item, isEnabled, type) }, ExceptionReporter.DEFAULT)
            // The handle is both registered with the view model and kept in settingsDisposable, so
            // the next toggle can reach it.
            invoke.addDisposable(disposable)
            invoke.settingsDisposable = disposable
        } else {
            invoke.applySettingChange(item, isEnabled, type)
        }
    }
}
