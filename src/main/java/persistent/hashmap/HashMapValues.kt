/*
 * Read-only collection of a PersistentHashMap's values, where size, contains and iteration each
 * delegate to the map or its root node.
 */
package persistent.hashmap

class HashMapValues<K, V>(
    private val map: PersistentHashMap<K, V>
) : AbstractCollection<V>() {

    override val size: Int get() = map.size

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun iterator(): Iterator<V> = HashMapValueIterator(map.node)
}
