/*
 * Shared voice dialog state: played flag, speaking flag and address text.
 */
package app.speech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import app.driver.support.withValue

class VoicePlayViewModel : ViewModel() {
    val playing = v_2<Boolean>().apply { withValue(this, false) }
    val speaking = v_2<Boolean>()
    var address: String? = null
}
