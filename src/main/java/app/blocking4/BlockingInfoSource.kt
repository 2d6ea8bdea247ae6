/*
 * Declares a source whose observe yields a single BlockingCarData result.
 */
package app.blocking4

import blocking.BlockingCarData
import io.reactivex.Single

interface BlockingInfoSource {

    fun observe(): Single<BlockingCarData>

}
