package app.blocking4

import app.common.Optional
import app.filter.FilterController
import blockinglabel.ObserveBlockingLabelUseCase
import blockinglabel.ShortDescription
import io.reactivex.Observable

class BlockingStreamProvider(
    private val blockingDataRepository: FilterController
) : ObserveBlockingLabelUseCase {

    /**
     * Passes observeFilters through unchanged; an empty Optional means no short description.
     */
    override fun observe(): Observable<Optional<ShortDescription>> {
        return blockingDataRepository.observeFilters()
    }
}
