/*
 * Accepts a selected state through a single boolean setter.
 */
package app.toggles

interface FlagSelector {
    fun setSelected(selected: Boolean)
}
