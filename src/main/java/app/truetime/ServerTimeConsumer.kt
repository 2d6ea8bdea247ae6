package app.truetime

/**
 * ServerTimeProvider's two consumers: kind 0 takes the app's foreground state, which the sync's
 * guard reads; kind 1 takes the periodic sync's error.
 */
class ServerTimeConsumer(private val provider: ServerTimeProvider, private val kind: Int) : oj.f_2<Any?> {

    override fun d(t: Any?) {
        when (kind) {
            0 -> provider.isForeground = t as Boolean
            else -> t11.a_2.a.b(t as Throwable, "Server time sync failed")
        }
    }
}
