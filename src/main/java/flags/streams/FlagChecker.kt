/*
 * Reports, as a Boolean, whether a named flag is present.
 */
package flags.streams

interface FlagChecker {
    fun hasFlag(flagName: String) : Boolean
}
