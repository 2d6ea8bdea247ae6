package app.permission3

import driver.contracts.DismissCallback
import lifecycle.TrackingController

class RunInBackgroundResetter(
    private val repository: TrackingController
) : DismissCallback {

    override fun resume() {
        // DismissCallback.resume only resumes the TrackingController, and no state is reset here.
        repository.resume()
    }
}
