/*
 * The annotated callbacks forward the ON_START and ON_STOP events into lifecycleEvents through its
 * f method, and no other lifecycle events are forwarded.
 */
package ru.zennomex.driver.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import jk.a_2
import app.lifecycle2.LifecycleScopedComponent

class AppLifecycleObserverImpl : LifecycleScopedComponent {

    /**
     * Built by a_2.y0 with ON_DESTROY as its argument.
     */
    val lifecycleEvents: a_2<Lifecycle.Event> = a_2.y0(Lifecycle.Event.ON_DESTROY)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        lifecycleEvents.f(Lifecycle.Event.ON_START)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        lifecycleEvents.f(Lifecycle.Event.ON_STOP)
    }
}
