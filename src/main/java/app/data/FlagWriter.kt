/*
 * Write-only contract for a Boolean flag, with no way to observe it.
 */
package app.data

interface FlagWriter {
    fun setFlag(flag: Boolean)
}
