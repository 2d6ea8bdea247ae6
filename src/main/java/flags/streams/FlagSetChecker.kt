/*
 * Reports whether the flag under a given key is set.
 */
package flags.streams

interface FlagSetChecker {
    fun isFlagSet(flagKey: String): Boolean
}
