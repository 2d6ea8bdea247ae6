/*
 * Applies the run-in-background action by closing the injected TrackingController, and does
 * nothing more.
 */
package app.permission3

import lifecycle.TrackingController

class RunInBackgroundPermissionAction(
    private val runInBackgroundPermissionRepository: TrackingController
) : RunInBackgroundAction {

    override fun applyRunInBackground() {
        runInBackgroundPermissionRepository.close()
    }
}
