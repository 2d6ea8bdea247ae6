package screenmodel

import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * What the order screen reports about itself; ScreenVisibilityTracker folds these into whether
 * the screen is seen.
 */
sealed class ScreenEvent {
    object Initial : ScreenEvent()
    data class SheetStateChanged(val state: WilhelmBottomSheetBehavior.State) : ScreenEvent()
    data class VisibilityChanged(val isVisible: Boolean) : ScreenEvent()
    data class ModeChanged(val mode: ScreenMode) : ScreenEvent()
    data class SlideChanged(val offset: Float) : ScreenEvent()
}
