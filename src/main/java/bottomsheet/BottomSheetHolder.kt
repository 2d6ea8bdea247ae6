/*
 * Carries a state tracker and a margin dispatcher, which must be assigned before they are read.
 */
package bottomsheet

import app.sheet2.BottomSheetStateTracker
import app.sheet2.MarginDispatcher

class BottomSheetHolder {
    lateinit var bottomSheetState: BottomSheetStateTracker
    lateinit var bottomSheetMarginNotifier: MarginDispatcher
}
