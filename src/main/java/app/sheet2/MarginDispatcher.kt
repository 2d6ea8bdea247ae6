/*
 * Remembers the latest slider state as marginType and pushes each change to every registered
 * MarginTarget via changeTopMargin, in list order.
 */
package app.sheet2

import app.sliderstate.SliderState

class MarginDispatcher {

    val margins: MutableList<MarginTarget> = mutableListOf()

    var marginType: SliderState = SliderState.IdleState

    fun updateMarginType(newMarginType: SliderState) {
        marginType = newMarginType
        margins.forEach { it.changeTopMargin(newMarginType) }
    }

}
