/*
 * The effect result that removes one observer from its LiveData when Compose disposes the effect.
 */
package app.compose.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataObserverDisposable<T>(
    val liveData: LiveData<T>,
    val observer: Observer<in T>,
) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
