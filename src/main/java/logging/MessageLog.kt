package logging

/** Writes a message to the given log at error level. */
object MessageLog {
    fun log(message: String, logger: t11.a_2.a_3) = logger.q(message)
}
