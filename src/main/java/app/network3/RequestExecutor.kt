/*
 * Takes a query string and returns a Single that emits one string or an error.
 */
package app.network3

import io.reactivex.Single

interface RequestExecutor {
    fun execute(query: String): Single<String>
}
