package support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The support screen's state: its events, for the screen to act on. */
class SupportViewModel : ViewModel() {

    val events = MutableLiveData<SupportEvent>()

    fun onEvent(event: SupportEvent) {
        events.value = event
    }
}
