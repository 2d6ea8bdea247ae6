/*
 * Carries the dialog's outcome to the activity: onCloseRequested posts a close event and sets the
 * chosen action as state.
 */
package app.blocking5

import androidx.lifecycle.LiveData
import selfemployed.blocking.BlockingAction
import javax.inject.Inject
import app.livedata.SingleEventLiveData
import base.viewmodel.BaseViewModel

class BlockingViewModel @Inject constructor() : BaseViewModel() {

    private val mutableState = SingleEventLiveData<BlockingAction>()
    val state: LiveData<BlockingAction> = mutableState

    private val mutableCloseEvent = SingleEventLiveData<Unit>()
    val closeEvent: LiveData<Unit> = mutableCloseEvent

    fun onCloseRequested(action: BlockingAction) {
        // postValue delivers later on the main thread while the value set below takes effect at
        // once, so state observers see the action before the close event.
        mutableCloseEvent.postValue(Unit)
        mutableState.value = action
    }
}
