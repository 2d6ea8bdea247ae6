/*
 * Declares an invokable source of an Observable stream of BlockingData.
 */
package app.blocking4

import blocking.BlockingData
import io.reactivex.Observable

interface BlockingStateSource {

    operator fun invoke(): Observable<BlockingData>

}
