/*
 * Singleton no-argument function that does nothing. SubscribeBy compares it by identity as the
 * completion default.
 */
package rx.subscribe

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
