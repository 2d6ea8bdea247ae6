/*
 * Iterates a node's keys, handing HashMapIterator eight KeyBufferIterator instances to use.
 */
package persistent.hashmap

class HashMapKeys<K, V>(
    node: HashMapNode<K, V>
) : HashMapIterator<K, V, K>(node, Array(8) { KeyBufferIterator() })
