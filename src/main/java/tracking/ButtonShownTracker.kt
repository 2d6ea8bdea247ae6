package tracking

/** How many times the floating button has been shown since the process started. */
object ButtonShownTracker {
    @JvmField
    var shownCount: Long = 0L
}
