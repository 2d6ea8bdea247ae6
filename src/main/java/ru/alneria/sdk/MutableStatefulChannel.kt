package ru.alneria.sdk

/**
 * Stateful channel whose current value can also be assigned.
 */
interface MutableStatefulChannel<T> : StatefulChannel<T> {
    override var value: T
}

/** A channel holding [value] until another is assigned. */
fun <T> MutableStatefulChannel(value: T): MutableStatefulChannel<T> = MutableStatefulChannelImpl(value)
