package query

/** Holds the executor whose query TaskCallable kind 4 runs. */
class QueryRunner(@JvmField val executor: Executor) {
    fun interface Executor {
        fun execute(): Any?
    }
}
