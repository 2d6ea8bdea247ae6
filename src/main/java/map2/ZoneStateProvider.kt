/*
 * Contract for a stream of SamplingState values, implemented by ZoneStateRepository.
 */
package map2

import app.sampling.SamplingState
import lj.o_2

interface ZoneStateProvider {
    fun observeZoneState(): o_2<SamplingState>
}
