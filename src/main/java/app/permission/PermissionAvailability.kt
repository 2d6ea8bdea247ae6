package app.permission

interface PermissionAvailability {

    /**
     * Since this is a property, implementations may recompute it on every read.
     */
    val isAvailable: Boolean
}
