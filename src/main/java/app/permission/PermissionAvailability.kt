package app.permission

interface PermissionAvailability {

    /**
     * Implementations may recompute it on every call.
     */
    fun isAvailable(): Boolean
}
