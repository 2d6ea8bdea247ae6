/*
 * Two expansion states for a sheet, used by the alert models.
 */
package ride.order.state

enum class SheetExpansionState {
    EXPANDED,
    COLLAPSED,
}
