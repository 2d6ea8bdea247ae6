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
