/*
 * Marks implementers as androidx LifecycleObservers so they can be attached to lifecycles.
 */
package app.lifecycle2

import androidx.lifecycle.LifecycleObserver as n_2

internal interface LifecycleScopedComponent : n_2
