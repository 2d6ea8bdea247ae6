/*
 * Margin adjustment, either adding or removing a pixel-free integer amount.
 */
package app.ui.margin

sealed class MarginChange {
    data class AdditionMargin(val value: Int) : MarginChange()
    data class RemovingMargin(val value: Int) : MarginChange()
}
