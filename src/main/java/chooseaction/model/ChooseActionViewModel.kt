package chooseaction.model

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import chooseaction.data.ActionOption
import chooseaction.data.ActionType
import chooseaction.data.ChooseAnotherAction

/** The choose-action screens' state: the actions they send, for the screen to act on. */
class ChooseActionViewModel : ViewModel() {

    val actions = SingleEventLiveData<Action>()

    fun onAction(action: Action) {
        actions.send(action)
    }

    sealed class Action {
        class Choose(
            val type: ActionType,
            val options: List<ActionOption>,
            val chooseAnotherAction: ChooseAnotherAction,
            val showCancel: Boolean,
            val title: String?
        ) : Action()
    }
}
