/*
 * Extends ComponentDependencies with the bottom-sheet state tracker and margin dispatcher that
 * implementers must supply.
 */
package bottomsheet

import app.di26.ComponentDependencies
import app.sheet2.BottomSheetStateTracker
import app.sheet2.MarginDispatcher

interface DependencyComponent : ComponentDependencies {

    val bottomSheetState: BottomSheetStateTracker
    val bottomSheetMarginNotifier: MarginDispatcher
}
