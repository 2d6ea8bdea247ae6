package collections

/**
 * A value associated with an index.
 * @property index the index of this value in the source collection.
 * @property value the value of this value in the source collection.
 */
public data class IndexedValue<out T>(public val index: Int, public val value: T)
