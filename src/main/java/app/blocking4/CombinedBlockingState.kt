/*
 * Derives a Boolean stream from two BlockingData streams. Each call asks stateSource and
 * flagSource for their streams, seeds both with a non-blocked default, and hands every latest pair
 * to BlockingDataReducer.blockingAny; the combined result is cast to Observable<Boolean>.
 */
package app.blocking4

import app.blocking3.BlockingDataReducer
import blocking.BlockingData
import io.reactivex.Observable

class CombinedBlockingState(
    private val stateSource: BlockingStateSource,
    private val flagSource: BlockingStateSupplier
) : BlockingFlagSupplier  {

    override fun invoke(): Observable<Boolean> {

        val stateObservable: Observable<BlockingData> = stateSource.invoke()
        val flagObservable: Observable<BlockingData> = flagSource.invoke()

        // Both sources start from the non-blocked default so the combined stream emits at once
        return Observable.combineLatest(
            stateObservable.startWith(DEFAULT_STATE),
            flagObservable.startWith(DEFAULT_STATE),
            BlockingDataReducer.blockingAny
        ) as Observable<Boolean>

    }

    private companion object {

        val DEFAULT_STATE = BlockingData(
            isBlocked = false
        )

    }

}
