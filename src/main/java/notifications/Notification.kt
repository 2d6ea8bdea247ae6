package notifications

/** A notice the app shows to the driver; action runs when the driver taps it (null: none). */
open class Notification {
    var action: Runnable? = null
}
