/*
 * Adds a one-call hook that runs an action when a fragment is destroyed.
 */
package android.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import ru.zennomex.driver.core.utils.ext.doOnLifecycleEvent

fun Fragment.doOnDestroy(action: () -> Unit) {
    // Passing TrueProvider makes the condition always pass, so the action runs unconditionally.
    doOnLifecycleEvent(Lifecycle.Event.ON_DESTROY, TrueProvider, action)
}
