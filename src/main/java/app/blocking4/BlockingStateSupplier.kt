/*
 * Declares a function type taking no arguments and yielding an Observable of BlockingData.
 */
package app.blocking4

import blocking.BlockingData
import io.reactivex.Observable

interface BlockingStateSupplier : () -> Observable<BlockingData>
