/*
 * Ignores all three arguments and returns null; BaseStore uses it as its default news publisher.
 */
package app.store3

object NoOpThreeArgFunction : Function3<Any, Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        return null
    }
}
