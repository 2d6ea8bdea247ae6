/*
 * Provides observable block state and a refresh call to re-request it.
 */
package app.robots.base

import app.blocking2.BlockState
import lj.o_2

interface RobotsStateSource {

    fun observeState(): o_2<BlockState>
    fun refresh()
}
