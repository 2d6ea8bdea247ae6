/*
 * Pairs a refresh trigger with an o_2 of Unit values from observeRefresh.
 */
package app.degradation.state

import lj.o_2

interface Refreshable {

    fun observeRefresh(): o_2<Unit>

    fun refresh()
}
