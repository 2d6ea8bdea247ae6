/*
 * Supplies a w_2 stream typed to GetCountriesResponse through a single timerFlow call.
 */
package timer.flow

import app.country.GetCountriesResponse
import lj.w_2

interface TimerFlowProvider {
    fun timerFlow(): w_2<GetCountriesResponse>
}
