package app.sheet2

import app.sliderstate.SliderState

/** A sheet that follows the shared top margin; MarginDispatcher hands each new margin type on. */
interface MarginTarget {
    fun changeTopMargin(type: SliderState)
}
