/*
 * Keeps finish callbacks in insertion order without duplicates, plus a running flag.
 */
package app.dashboard.items

class AnimationQueue {
    val callbacks: MutableSet<Callback> = LinkedHashSet()
    var running: Boolean = false

    fun interface Callback {
        fun onFinished()
    }
}
