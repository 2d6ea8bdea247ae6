package subscription

/** Told when a stream it watches is subscribed to (errorlog.CallbackDispatcher case 3). */
fun interface SubscriptionTracker {
    fun onSubscribed()
}
