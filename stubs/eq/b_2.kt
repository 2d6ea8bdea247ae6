// Stand-in: SLF4J's Logger under its shortened name (eq.b_2): the two members the tree calls,
// a = error(message, throwable) and getName. The tree's own loggers (DelegatingLogger,
// QueueLogger) implement it; c_2.b hands out one backed by org.slf4j.
package eq

interface b_2 {
    fun a(message: String?, error: Throwable?)

    fun getName(): String
}
