package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The source's values that pass [predicate] (ActiveOrderStateFactory drops absent addresses with it). */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().also { result ->
    result.addSource(this) { if (predicate(it)) result.value = it }
}
