/*
 * View model that passes each ScreenState2 given to setState to stateLiveData's k.
 */
package app.screenstate

import androidx.lifecycle.v_2
import base.viewmodel.BaseViewModel

class ScreenStateViewModel : BaseViewModel() {

    val stateLiveData = v_2<ScreenState2>()

    fun setState(state: ScreenState2) {
        stateLiveData.k(state)
    }
}
