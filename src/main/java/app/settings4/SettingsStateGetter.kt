/*
 * Returns the current overlay permission state, checked again on each call.
 */
package app.settings4

class SettingsStateGetter(
    val invoke: SettingsViewModel,
) : Function0<Boolean> {
    override fun invoke(): Boolean = invoke.isOverlayPermissionGrantedUseCase.isGranted()
}
