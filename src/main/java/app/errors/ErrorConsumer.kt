package app.errors

/** Logs an error of a stream that has nothing else to do with it. */
object ErrorConsumer : oj.f_2<Throwable> {
    override fun d(t: Throwable) {
        t11.a_2.a.e(t)
    }
}
