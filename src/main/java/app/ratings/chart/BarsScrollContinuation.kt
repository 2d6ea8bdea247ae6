/*
 * Keeps a ScrollState and an offset so that scroll() later moves the state by the offset in the
 * opposite direction.
 */
package app.ratings.chart

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

class BarsScrollContinuation(
    private val scrollState: ScrollState,
    private val offset: Float
) {

    suspend fun scroll() {
        scrollState.scrollBy(-offset)
    }
}
