package logging

/** Writes an error to the given log. */
object ErrorLog {
    fun log(error: Throwable, logger: t11.a_2.a_3) = logger.e(error)
}
