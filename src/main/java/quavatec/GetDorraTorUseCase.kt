/*
 * Implements GetDorraTor by passing the id straight to the repository's getPartner, with no added
 * logic.
 */
package quavatec

import app.order7.DorraTor2 as DorraTor
import hotordersdata.QuavaTecRepository
import hotordersdomain.GetDorraTor
import lj.w_2

class GetDorraTorUseCase(
    private val quavaTecRepository: QuavaTecRepository
) : GetDorraTor {

    override fun execute(id: String): w_2<DorraTor> = quavaTecRepository.getPartner(id)
}
