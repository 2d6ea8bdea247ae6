/*
 * True only when a robot is available and camera permission is held.
 */
package app.settings4

class LightIndicatorEnabledGetter(
    val invoke: SettingsViewModel,
) : Function0<Boolean> {
    override fun invoke(): Boolean = invoke.isRobotAvailable && invoke.hasCameraPermission()
}
