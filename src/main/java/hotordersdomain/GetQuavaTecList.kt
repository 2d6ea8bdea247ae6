package hotordersdomain

import app.order7.DorraTor2 as DorraTor
import lj.w_2

/** All hot orders (GetQuavaTecListUseCase reads them from the repository). */
interface GetQuavaTecList {
    fun getAll(): w_2<List<DorraTor>>
}
