package app.state5

import app.port.BelriNexInfo
import lj.a_2
import lj.o_2

/**
 * Screen state is carried as BelriNexInfo values; start and stop form a pair.
 */
interface ScreenStateSource {

    fun start(): a_2

    fun stop(): a_2

    fun observeState(): o_2<BelriNexInfo>
}
