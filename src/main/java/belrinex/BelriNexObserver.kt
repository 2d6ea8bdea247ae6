package belrinex

import app.port.BelriNexInfo

/** Told the driver's port queue info as it arrives (EventConsumer kind 24). */
fun interface BelriNexObserver {
    fun onQueueInfo(info: BelriNexInfo)
}
