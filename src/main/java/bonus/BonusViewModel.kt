package bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The bonus screen's state: its button clicks, for the screen to act on. */
class BonusViewModel : ViewModel() {

    val buttonClicks = MutableLiveData<Unit>()

    fun onButtonClick() {
        buttonClicks.value = Unit
    }
}
