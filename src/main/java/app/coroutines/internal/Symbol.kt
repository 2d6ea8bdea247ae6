package app.coroutines.internal

/**
 * Identity marker that prints as `<symbol>`.
 */
public class Symbol(@JvmField public val symbol: String) {
    /**
     * No equals override, so two symbols with the same text are still different markers.
     */
    override fun toString(): String = "<$symbol>"
}
