// Stand-in: SLF4J's LoggerFactory under its shortened name (eq.c_2): b(class) gives a b_2 that
// hands each call on to org.slf4j's logger of that class.
package eq

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object c_2 {
    @JvmStatic
    fun b(owner: Class<*>): b_2 = Slf4jLogger(LoggerFactory.getLogger(owner))

    private class Slf4jLogger(private val logger: Logger) : b_2 {
        override fun a(message: String?, error: Throwable?) = logger.error(message, error)

        override fun getName(): String = logger.name
    }
}
