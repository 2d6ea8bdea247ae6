package notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The notice-with-action screen's state: its action clicks, for the screen to act on. */
class NoticeActionViewModel : ViewModel() {

    val actionClicks = MutableLiveData<Boolean>()

    fun onActionClick(confirmed: Boolean) {
        actionClicks.value = confirmed
    }
}
