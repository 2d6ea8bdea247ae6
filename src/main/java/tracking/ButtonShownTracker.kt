package tracking

import map.usecase.ButtonShownCounter

/** How many times the floating button has been shown since the process started (the button presenter's counter). */
object ButtonShownTracker : ButtonShownCounter {
    @JvmField
    var shownCount: Long = 0L
}
