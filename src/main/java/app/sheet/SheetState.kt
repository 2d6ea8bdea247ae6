package app.sheet

import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * A sheet's state as [SheetController] reports it: the behavior's own states.
 */
typealias SheetState = WilhelmBottomSheetBehavior.State
