package data

/** Holds the remote that TaskCallable kind 20 fetches from. */
class DataFetcher(@JvmField val remote: Remote) {
    fun interface Remote {
        fun fetch(): Any?
    }
}
