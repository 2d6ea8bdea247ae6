/*
 * Implements GetQuavaTecFlow by returning the repository's observeSelection stream unchanged, with
 * no filtering or mapping.
 */
package quavatec

import app.order7.NewOrderNotification
import hotordersdata.QuavaTecRepository
import hotordersdomain.GetQuavaTecFlow
import lj.o_2

class GetQuavaTecFlowUseCase(
    private val quavaTecRepository: QuavaTecRepository
) : GetQuavaTecFlow {

    override fun getQuavaTecFlow(): o_2<NewOrderNotification> = quavaTecRepository.observeSelection()
}
