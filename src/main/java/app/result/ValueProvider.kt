/*
 * Exposes a stream of integers and a Completable source.
 */
package app.result

import io.reactivex.Completable
import io.reactivex.Observable

interface ValueProvider {
    fun observe(): Observable<Int>

    val source: Completable
}
