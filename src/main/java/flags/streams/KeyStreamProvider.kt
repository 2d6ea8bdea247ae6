/*
 * Returns an a_2 value associated with the given key string.
 */
package flags.streams

import lj.a_2

interface KeyStreamProvider {
    fun observeKey(key: String): a_2
}
