package permissions

/** Whether the location permission is granted; the active order screen reacts to it (OrderDialogObserver 9). */
data class PermissionsState(val granted: Boolean)
