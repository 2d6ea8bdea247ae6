package notice

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData

/** The notice-with-action screen's state: its action clicks, for the screen to act on. */
class NoticeActionViewModel : ViewModel() {

    val actionClicks = SingleEventLiveData<Boolean>()

    fun onActionClick(confirmed: Boolean) {
        actionClicks.send(confirmed)
    }
}
