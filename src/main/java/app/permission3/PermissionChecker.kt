/*
 * Resolves permission strings: the custom overlay identifier is answered by Play Services
 * availability, and every other string by the environment's granted check.
 */
package app.permission3

import app.environment.AppEnvironment
import driver.contracts.StringPredicate

class PermissionChecker(
    private val repository: AppEnvironment
) : StringPredicate {

    override fun execute(permission: String): Boolean =
        if (permission == "ru.zennomex.driver.common.permissions.domain.entity.PERMISSION_OVERLAY") {
            repository.isPlayServicesAvailable()
        } else {
            repository.isPermissionGranted(permission)
        }
}
