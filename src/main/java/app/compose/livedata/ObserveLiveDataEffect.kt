/*
 * The effect body used by observeAsState: each run wraps the state in a DispatchingObserver,
 * registers it under the given lifecycle owner and returns a result that removes that same
 * observer.
 */
package app.compose.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.camera2.DispatchingObserver

class ObserveLiveDataEffect<T>(
    val liveData: LiveData<T>,
    val observer: LifecycleOwner,
    val state: MutableState<T?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val dispatchingObserver = DispatchingObserver(state)
        // LiveData delivers values only while this owner is at least started.
        liveData.observe(observer, dispatchingObserver)
        return LiveDataObserverDisposable(liveData, dispatchingObserver)
    }
}
