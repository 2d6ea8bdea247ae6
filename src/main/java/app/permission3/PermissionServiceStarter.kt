package app.permission3

import driver.contracts.RefreshCallback
import lifecycle.ServiceController

class PermissionServiceStarter(
    private val service: ServiceController
) : RefreshCallback {

    override fun start() {
        // RefreshCallback.start maps directly onto starting the ServiceController.
        service.start()
    }
}
