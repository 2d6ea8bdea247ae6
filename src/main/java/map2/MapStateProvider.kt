/*
 * Contract for a stream of Demand values, implemented by MapStateRepository.
 */
package map2

import app.sampling.Demand
import lj.o_2

interface MapStateProvider {
    fun observeMapState(): o_2<Demand>
}
