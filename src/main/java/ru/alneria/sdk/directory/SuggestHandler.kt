package ru.alneria.sdk.directory

/**
 *  Handler in response to which you can get the corresponding object, the result of the query execution,
 *  or refine the query text.
 */
@kotlin.ExperimentalStdlibApi
public class SuggestHandler private constructor(
    public val `value`: Any,
    // Variant tag: 0 - object handler, 1 - perform search handler, 2 - incomplete text handler.
    private val index: Byte,
) {
    public companion object

    public val asIncompleteTextHandler: IncompleteTextHandler?
        get() = if (index == 2.toByte()) `value` as IncompleteTextHandler else null

    public val asObjectHandler: SuggestObjectHandler?
        get() = if (index == 0.toByte()) `value` as SuggestObjectHandler else null

    public val asPerformSearchHandler: PerformSearchHandler?
        get() = if (index == 1.toByte()) `value` as PerformSearchHandler else null

    public val isIncompleteTextHandler: Boolean
        get() = index == 2.toByte()

    public val isObjectHandler: Boolean
        get() = index == 0.toByte()

    public val isPerformSearchHandler: Boolean
        get() = index == 1.toByte()

    public constructor(objectHandler: SuggestObjectHandler) : this(objectHandler, 0)

    public constructor(performSearchHandler: PerformSearchHandler) : this(performSearchHandler, 1)

    public constructor(incompleteTextHandler: IncompleteTextHandler) : this(incompleteTextHandler, 2)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestHandler) return false
        return index == other.index && `value` == other.`value`
    }

    override fun hashCode(): Int {
        return index * 31 + `value`.hashCode()
    }

    override fun toString(): String {
        return "SuggestHandler($`value`)"
    }

    public fun <T> match(
        objectHandler: (SuggestObjectHandler) -> T,
        performSearchHandler: (PerformSearchHandler) -> T,
        incompleteTextHandler: (IncompleteTextHandler) -> T,
    ): T = when (index) {
        0.toByte() -> objectHandler(`value` as SuggestObjectHandler)
        1.toByte() -> performSearchHandler(`value` as PerformSearchHandler)
        2.toByte() -> incompleteTextHandler(`value` as IncompleteTextHandler)
        else -> throw RuntimeException("Invalid variant index")
    }
}
