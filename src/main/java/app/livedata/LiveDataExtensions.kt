package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.Optional

/**
 * Emits only after both sources have emitted once; from then on each emission pairs with the other
 * side's latest value. Flags are used instead of null checks because null is a valid value.
 */
fun <A, B> LiveData<A>.zip(b: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var lastA: Any? = null
    var lastB: Any? = null
    var aInitialized = false
    var bInitialized = false

    result.addSource(this) {
        aInitialized = true
        lastA = it
        if (bInitialized) {
            result.value = it to lastB as B
        }
    }

    result.addSource(b) {
        bInitialized = true
        lastB = it
        if (aInitialized) {
            result.value = lastA as A to it
        }
    }

    return result
}

/**
 * Each retryLiveData emission drops the current source and calls c() again, so later values from
 * the old source are ignored.
 */
inline fun <T> retryable(retryLiveData: LiveData<*>, crossinline c: () -> LiveData<T>): LiveData<T> {
    val result = MediatorLiveData<T>()

    var res = c()
    result.addSource(res, { result.value = it })

    result.addSource(retryLiveData) {
        result.removeSource(res)
        res = c()
        result.addSource(res, { result.value = it })
    }

    return result
}

fun <T> LiveData<T>.copyLiveData(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { result.value = it }
    return result
}

inline fun <T, R> LiveData<T>.mapLiveData(crossinline func: (T) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = func(it)
    }
    return result
}

fun LiveData<Unit>.observeUnit(owner: LifecycleOwner, action: () -> Unit) {
    // Only the signal matters; the value is ignored.
    observe(owner) { action() }
}

fun <T> MutableLiveData<T>.setOptional(v: Optional<T>) {
    value = v.value
}

/** Gives the live data its first value as it is built. */
fun <T> MutableLiveData<T>.bindValue(v: T) {
    value = v
}

/** Maps each value and passes on only the results that are not null. */
inline fun <T, R> LiveData<T>.mapNotNull(crossinline func: (T) -> R?): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> func(value)?.let { result.value = it } }
    return result
}

inline fun <T, R> LiveData<T>.flatMapLiveData(crossinline l: (T) -> LiveData<R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    var source: LiveData<R>? = null
    result.addSource(this) { value ->
        val newSource = l(value)
        // Switch to the new source only when it differs from the current one
        if (source !== newSource) {
            source?.let { result.removeSource(it) }
            source = newSource
            result.addSource(newSource) { result.value = it }
        }
    }

    return result
}

/**
 * Sets the first value of a live value as it is built (RiderChatViewModel's fields start from it).
 */
fun <T> MutableLiveData<T>.initValue(value: T) {
    this.value = value
}
