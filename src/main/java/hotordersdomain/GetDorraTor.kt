package hotordersdomain

import app.order7.DorraTor2 as DorraTor
import lj.w_2

/** One hot order by its id (GetDorraTorUseCase reads it from the repository). */
interface GetDorraTor {
    fun execute(id: String): w_2<DorraTor>
}
