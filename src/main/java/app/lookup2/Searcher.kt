/*
 * Runs a text query, yielding driver initial data as a Single.
 */
package app.lookup2

import app.driver.profile2.DriverInitialData
import io.reactivex.Single

interface Searcher {
    fun execute(query: String): Single<DriverInitialData>
}
