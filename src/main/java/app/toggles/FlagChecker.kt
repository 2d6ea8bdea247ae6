/*
 * Accepts a checked state and declares no way to read it back.
 */
package app.toggles

interface FlagChecker {

    fun setChecked(checked: Boolean)
}
