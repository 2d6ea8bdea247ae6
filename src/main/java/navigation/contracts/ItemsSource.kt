/*
 * Declares a source whose single call returns an o_2 stream of LocationStatus.
 */
package navigation.contracts

import lj.o_2
import location.model.LocationStatus

interface ItemsSource {

    fun observeItems(): o_2<LocationStatus>
}
