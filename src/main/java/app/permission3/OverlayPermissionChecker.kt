/*
 * Answers the BooleanProvider call with the environment's Play Services availability; provide()
 * and isGranted() return the same value.
 */
package app.permission3

import app.environment.AppEnvironment
import driver.contracts.BooleanProvider

internal class OverlayPermissionChecker(
    private val repository: AppEnvironment
) : BooleanProvider {

    fun isGranted(): Boolean = repository.isPlayServicesAvailable()

    override fun provide(): Boolean = isGranted()
}
