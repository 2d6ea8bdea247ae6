/*
 * Declares reading a nullable label, setting a count and setting per-position labels.
 */
package app.store

interface CounterState {
    fun getLabel(): String?
    fun setCount(count: Int)
    fun setLabelFor(position: Int,label: String)
}
