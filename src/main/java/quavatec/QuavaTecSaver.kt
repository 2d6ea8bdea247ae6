/*
 * Implements QuavaTecSave by forwarding each order notification to the repository's saveSelection
 * and returning its result.
 */
package quavatec

import app.order7.NewOrderNotification
import hotordersdata.QuavaTecRepository
import hotordersdomain.QuavaTecSave

class QuavaTecSaver(
    private val quavaTecRepository: QuavaTecRepository
) : QuavaTecSave {

    override fun save(order: NewOrderNotification) = quavaTecRepository.saveSelection(order)
}
