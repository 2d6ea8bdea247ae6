/*
 * Turns a LiveData into Compose State that starts with the LiveData's current value and is then
 * driven by an observer tied to the composition's lifecycle owner.
 */
package app.compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData

@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> {
    val initialValue = value
    val localLifecycleOwner = LocalLifecycleOwner.current
    val state = remember {
        mutableStateOf(initialValue)
    }
    // Keyed on the LiveData and the owner, so a change of either disposes the old observer and
    // registers a new one.
    DisposableEffect(this, localLifecycleOwner, ObserveLiveDataEffect(this, localLifecycleOwner, state))
    return state
}
