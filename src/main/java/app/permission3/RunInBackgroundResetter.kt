package app.permission3

import driver.contracts.DismissCallback
import lifecycle.TrackingController

class RunInBackgroundResetter(
    private val repository: TrackingController
) : DismissCallback {

    override fun onDismiss() {
        // DismissCallback.onDismiss only resumes the TrackingController, and no state is reset here.
        repository.resume()
    }
}
