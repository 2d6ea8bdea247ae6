package driverstate

/** Clears the driver's stored state (CleanupAdapter clears the driver repository). */
interface PreferenceStorage {
    fun cleanup()
}
