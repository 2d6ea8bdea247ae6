package app.permission3

import driver.contracts.RefreshCallback
import lifecycle.ServiceController

class PermissionServiceStarter(
    private val service: ServiceController
) : RefreshCallback {

    override fun onRefresh() {
        // RefreshCallback.onRefresh maps directly onto starting the ServiceController.
        service.start()
    }
}
