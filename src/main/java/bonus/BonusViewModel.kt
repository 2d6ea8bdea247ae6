package bonus

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData

/** The bonus screen's state: its button clicks, for the screen to act on. */
class BonusViewModel : ViewModel() {

    val buttonClicks = SingleEventLiveData<Unit>()

    fun onButtonClick() {
        buttonClicks.send(Unit)
    }
}
