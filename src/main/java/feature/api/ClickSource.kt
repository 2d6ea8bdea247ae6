/*
 * Declares getClickEvents, which returns click events as an o_2 of Unit.
 */
package feature.api

import lj.o_2

interface ClickSource {
    fun getClickEvents(): o_2<Unit>
}
