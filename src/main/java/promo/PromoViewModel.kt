package promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import promo.action.PromoAction

/** The promo screen's state: its actions, for the screen to act on. */
class PromoViewModel : ViewModel() {

    val actions = MutableLiveData<PromoAction>()

    fun onAction(action: PromoAction) {
        actions.value = action
    }
}
