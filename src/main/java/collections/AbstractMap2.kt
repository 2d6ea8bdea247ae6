/*
 * Read-only Map skeleton that casts itself to HashMapBase to get its size, key, value and entry
 * views. Any subclass that is not also a HashMapBase therefore throws ClassCastException from
 * these members. Equality, hashing and the text form follow the Map contract and are built on
 * those views.
 */
package collections

import persistent.hashmap.HashMapBase
import persistent.hashmap.HashMapEntries
import persistent.hashmap.HashMapKeys
import persistent.hashmap.HashMapValues

/**
 * Provides a skeletal read-only implementation of the [Map] interface whose size, entries, keys and values
 * come from the [HashMapBase] it is an instance of.
 */
public abstract class AbstractMap2<K, V> protected constructor() : Map<K, V> {

    override fun equals(other: Any?): Boolean {
        return other === this || other is Map<*, *> && size == other.size &&
                other.entries.all { entry: Map.Entry<*, *>? ->
                    if (entry == null) return@all false
                    @Suppress("UNCHECKED_CAST")
                    val base = this as HashMapBase<Any?, V>
                    val key = entry.key
                    val ownValue = base[key]
                    // A null value needs containsKey because base[key] also returns null for an
                    // absent key; for example, {a=null} does not equal {b=null}.
                    entry.value == ownValue && (ownValue != null || base.containsKey(key))
                }
    }

    /**
     * Delegates to the entry set's hash so that maps that are equal also hash alike.
     */
    override fun hashCode(): Int = entries.hashCode()

    override fun isEmpty(): Boolean = size == 0

    final override val size: Int get() = (this as HashMapBase<K, V>).entryCount

    override fun toString(): String {
        return entries.joinToString(", ", "{", "}") {
            // A map that contains itself prints as "(this Map)" instead of recursing endlessly.
            val key = if (it.key === this) "(this Map)" else it.key
            val value = if (it.value === this) "(this Map)" else it.value
            "$key=$value"
        }
    }

    final override val keys: Set<K> get() = HashMapKeys(this as HashMapBase<K, V>)

    final override val values: Collection<V> get() = HashMapValues(this as HashMapBase<K, V>)

    override fun containsValue(value: V): Boolean = entries.any { it.value == value }

    final override val entries: Set<Map.Entry<K, V>> get() = HashMapEntries(this as HashMapBase<K, V>)
}
