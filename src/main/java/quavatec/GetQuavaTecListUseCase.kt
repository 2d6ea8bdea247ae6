/*
 * Implements GetQuavaTecList by returning the repository's getPartners result unchanged, with no
 * filtering or sorting.
 */
package quavatec

import app.order7.DorraTor2 as DorraTor
import hotordersdata.QuavaTecRepository
import hotordersdomain.GetQuavaTecList
import lj.w_2

class GetQuavaTecListUseCase(
    private val quavaTecRepository: QuavaTecRepository
) : GetQuavaTecList {

    override fun getAll(): w_2<List<DorraTor>> = quavaTecRepository.getPartners()
}
