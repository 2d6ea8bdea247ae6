package state

/** Holds the store whose state TaskCallable kind 3 reads. */
class StateHolder(@JvmField val store: Store) {
    fun interface Store {
        fun readState(): Any?
    }
}
