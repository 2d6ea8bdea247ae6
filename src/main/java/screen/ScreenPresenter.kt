package screen

import androidx.lifecycle.MutableLiveData

/** Holds a screen's state for its view to observe (errorlog.CallbackDispatcher case 18 sets Loading). */
open class ScreenPresenter {
    @JvmField
    val state = MutableLiveData<ScreenState>()
}
