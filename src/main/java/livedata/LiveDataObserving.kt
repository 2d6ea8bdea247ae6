package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands each value of this LiveData to [observer] while [lifecycleOwner] is at least started. */
fun <T> LiveData<T>.observeData(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    observe(lifecycleOwner, Observer { observer(it) })
}
