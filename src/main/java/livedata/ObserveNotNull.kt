package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Like observeValue, but a null value is skipped and observer never sees it.
 */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) observer(value) }
}
