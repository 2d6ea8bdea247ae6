/*
 * Pairs setters for enabled and visible state with a stream that observes each.
 */
package app.toggles

import lj.o_2

interface FlagControl {

    fun observeEnabled(): o_2<Boolean>
    fun observeVisible(): o_2<Boolean>

    fun setVisible(visible: Boolean)
    fun setEnabled(enabled: Boolean)

}
