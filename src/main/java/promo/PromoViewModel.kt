package promo

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import promo.action.PromoAction

/** The promo screen's state: its actions, for the screen to act on. */
class PromoViewModel : ViewModel() {

    val actions = SingleEventLiveData<PromoAction>()

    fun onAction(action: PromoAction) {
        actions.send(action)
    }
}
