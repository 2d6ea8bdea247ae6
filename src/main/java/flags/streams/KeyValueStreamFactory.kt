/*
 * Returns an a_2 value for the given key name string.
 */
package flags.streams

import lj.a_2

interface KeyValueStreamFactory {
    fun observeValue(keyName: String): a_2
}
