/*
 * Lists the bottom sheet's states as collapsed, expanded or other.
 */
package app.model2

enum class BottomSheetState {
    COLLAPSED,
    EXPANDED,
    OTHER
}
