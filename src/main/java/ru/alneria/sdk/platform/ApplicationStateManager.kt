/*
 * Reports whether the process is in the foreground to native code, tagged with nativeId, by
 * observing the process lifecycle. Registration in init and removal in shutdown both run on the
 * main thread.
 */
package ru.alneria.sdk.platform

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import ru.alneria.sdk.NativeProxy

class ApplicationStateManager(private val nativeId: Long) : NativeProxy(nativeId), LifecycleEventObserver {

    init {
        // Lifecycle observers must be added on the main thread, so from any other thread
        // registration is posted and happens later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } else {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(this@ApplicationStateManager)
                }
            })
        }
    }

    private external fun sendApplicationStateChanged(nativeId: Long, isActive: Boolean)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        var active = false
        when (event) {
            // Create, start and resume count as active; every other event reports inactive.
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                active = true
            }
            else -> {
                active = false
            }
        }
        sendApplicationStateChanged(nativeId, active)        
    }

    fun shutdown() {
        // Always posted, even from the main thread, so events can still arrive after shutdown
        // returns.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this@ApplicationStateManager)
            }
        })
    }
}
