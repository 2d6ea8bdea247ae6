/*
 * Serves the label use case from the FilterController: each observe call passes the result of
 * observeFilters to o_2.of and returns what that produces.
 */
package app.blocking4

import app.common.Optional
import app.filter.FilterController
import blockinglabel.ObserveBlockingLabelUseCase
import descriptions.ShortDescription
import lj.o_2

class BlockingStreamProvider(
    private val blockingDataRepository: FilterController
) : ObserveBlockingLabelUseCase {

    override fun observe(): o_2<Optional<ShortDescription>> {
        return o_2.of(blockingDataRepository.observeFilters())
    }
}
