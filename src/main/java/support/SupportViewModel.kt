package support

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData

/** The support screen's state: its events, for the screen to act on. */
class SupportViewModel : ViewModel() {

    val events = SingleEventLiveData<SupportEvent>()

    fun onEvent(event: SupportEvent) {
        events.send(event)
    }
}
