/*
 * Four singleton steps with no data: initial, rationale, denied and granted.
 */
package app.permission2

sealed class PermissionStep {

    object PermissionStepInitial : PermissionStep()

    object PermissionStepRationale : PermissionStep()

    object PermissionStepDenied : PermissionStep()

    object PermissionStepGranted : PermissionStep()

}
