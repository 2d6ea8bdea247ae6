/*
 * Lets callers set a NavigatorDistanceAndDuration value and observe it through an o_2.
 */
package app.degradation.state

import app.map.marker.NavigatorDistanceAndDuration
import lj.o_2

interface StateHolder {

    fun observeState(): o_2<NavigatorDistanceAndDuration>

    fun setState(stateValue: NavigatorDistanceAndDuration)
}
