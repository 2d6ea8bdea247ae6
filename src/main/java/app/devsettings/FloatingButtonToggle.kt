/*
 * Data holder of four required flags for the floating button and related features.
 */
package app.devsettings

data class FloatingButtonToggle(
    val isFloatingButtonEnabled: Boolean,
    val isModeSwitcherEnabled: Boolean,
    val isExpandedAreaAndTransparencyEnabled: Boolean,
    val isHideForeverDialogEnabled: Boolean
)
