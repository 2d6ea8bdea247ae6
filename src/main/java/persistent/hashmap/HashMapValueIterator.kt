/*
 * Iterates a node's values, handing HashMapIterator eight ValueBufferIterator instances to use.
 */
package persistent.hashmap

class HashMapValueIterator<K, V>(
    node: HashMapNode<K, V>
) : HashMapIterator<K, V, V>(node, Array(8) { ValueBufferIterator() })
