package ru.zennomex.driver.data.diagnostics.livedatas

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.analytics5.EventSink

/** A device setting as a Boolean, read again on each [action] broadcast while observed; each change goes to the support log. */
abstract class SystemStateLiveData(
    protected val context: Context,
    private val supportLog: EventSink,
    private val action: String,
    private val onLog: Int,
    private val offLog: Int
) : LiveData<Boolean>() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = update()
    }

    // Read at once, so a reader of value before the first observer sees the current state.
    init {
        value = read()
    }

    protected abstract fun read(): Boolean

    private fun update() {
        val enabled = read()
        if (enabled == value) return
        supportLog.logEvent(if (enabled) onLog else offLog)
        value = enabled
    }

    override fun onActive() {
        context.registerReceiver(receiver, IntentFilter(action))
        update()
    }

    override fun onInactive() {
        context.unregisterReceiver(receiver)
    }
}
