package ru.zennomex.driver.core.utils.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Runs [action] each time the fragment's lifecycle reaches [event] while [condition] holds. */
fun Fragment.doOnLifecycleEvent(event: Lifecycle.Event, condition: () -> Boolean = { true }, action: () -> Unit) {
    lifecycle.addObserver(LifecycleEventObserver { _, current -> if (current == event && condition()) action() })
}
