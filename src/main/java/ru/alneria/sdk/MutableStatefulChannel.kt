package ru.alneria.sdk

/**
 * Stateful channel whose current value can also be assigned.
 */
interface MutableStatefulChannel<T> : StatefulChannel<T> {
    override var value: T
}
