package ru.alneria.sdk

/**
 * Mutable channel.
 */
interface MutableChannel<T> : Channel<T> {
    /**
     * Sends value to the channel.
     *
     * @param value Value.
     */
    fun send(value: T)
}

/** A channel that hands each sent value to the subscribers connected at that time. */
fun <T> MutableChannel(): MutableChannel<T> = MutableChannelImpl()
