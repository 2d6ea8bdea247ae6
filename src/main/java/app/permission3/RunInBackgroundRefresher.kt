package app.permission3

import driver.contracts.ReloadCallback
import lifecycle.TrackingController

class RunInBackgroundRefresher(
    private val repository: TrackingController
) : ReloadCallback {

    override fun onReload() {
        // ReloadCallback.onReload only pauses the TrackingController, and nothing reloads here.
        repository.pause()
    }
}
