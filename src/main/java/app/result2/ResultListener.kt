/*
 * Callback with a single method that receives a LoadResult.
 */
package app.result2

interface ResultListener {
    fun onResult(result: LoadResult)
}
