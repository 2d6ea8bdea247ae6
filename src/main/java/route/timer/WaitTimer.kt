package route.timer

import androidx.lifecycle.MutableLiveData

/** Counts a route's wait in [seconds] and holds the wait shown; each update is posted to [states]. */
class WaitTimer(@JvmField var state: WaitState) {

    @JvmField
    var seconds: Long = 0L

    val states = MutableLiveData<WaitState>()

    fun update(state: WaitState) {
        this.state = state
        states.value = state
    }
}
