package app.network3

import lj.Single

/**
 * Runs the given query; the result arrives through the returned Single.
 */
interface RequestExecutor {
    fun execute(query: String): Single<String>
}
