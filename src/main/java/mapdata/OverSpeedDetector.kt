/*
 * Reports speed-limit crossings to EnabledStateHolder only on the call where a state begins. It
 * sends true when the speed first reaches 10 over the limit and false when it first goes above the
 * limit.
 */
package mapdata

import app.degradation.state.EnabledStateHolder
import map.geometry.MapSizeListener

class OverSpeedDetector(
    private val overSpeedCounterRepository: EnabledStateHolder,
) : MapSizeListener {

    private var wasExceeding = false
    private var wasBeyondThreshold = false

    override fun onSizeChanged(currentSpeed: Int, maxSpeedLimit: Int) {
        val isExceeding = currentSpeed > maxSpeedLimit
        val isBeyondThreshold = currentSpeed - maxSpeedLimit >= 10

        // A zero limit means no limit is known, so the state is reset
        if (maxSpeedLimit == 0) {
            wasExceeding = false
            wasBeyondThreshold = false
            return
        }

        // With limit 60, speeds 65, 72 and 72 give false, then true, then nothing; a jump from 50
        // to 75 gives only true.
        if (isBeyondThreshold && !wasBeyondThreshold) {
            overSpeedCounterRepository.setEnabled(true)
        } else if (isExceeding && !wasExceeding) {
            overSpeedCounterRepository.setEnabled(false)
        }

        wasExceeding = isExceeding
        wasBeyondThreshold = isBeyondThreshold
    }
}
