package app.sync

/** Takes a sync tick once its work has been started; the tick is only logged. */
object SyncResultConsumer : oj.f_2<Any?> {
    override fun d(t: Any?) {
        t11.a_2.a.a("Sync tick: $t")
    }
}
