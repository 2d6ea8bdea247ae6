package ru.alneria.sdk

/**
 * Channel with current value.
 */
interface StatefulChannel<out T> : Channel<T> {
    /**
     * Current value.
     */
    val value: T
}
