package tracking

/** Sets a property of the current user in analytics, such as the driver's id (EventConsumer kind 0). */
fun interface UserPropertyTracker {
    fun setUserProperty(name: String, value: String)
}
