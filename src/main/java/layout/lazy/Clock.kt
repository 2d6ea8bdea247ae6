package layout.lazy

import androidx.compose.ui.unit.LayoutDirection

/**
 * The result of Measurable.measure: a measured child.
 */
abstract class Clock {

    /**
     * Where MeasureScope.layout's placement block runs: the width and layout direction of the
     * parent being placed.
     */
    object PlacementScope {
        var parentWidth: Int = 0
        var parentLayoutDirection: LayoutDirection = LayoutDirection.Ltr
    }
}
