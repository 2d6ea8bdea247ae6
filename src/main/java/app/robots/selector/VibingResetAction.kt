/*
 * Action that clears the controller's vibing flag when invoked.
 */
package app.robots.selector

class VibingResetAction(
    private val controller: RobotSliderController
) : () -> Unit {

    override fun invoke() {
        controller.isVibingEnabled = false
    }
}
