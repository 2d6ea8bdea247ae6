package requisites

import lj.a_2
import lj.w_2

/**
 * Restore and save both take a whole RequisitesModel, never a single field.
 */
interface RequisitesFlow {

    fun observeRequisites(): w_2<RequisitesModel>

    fun restoreRequisites(model: RequisitesModel)

    fun saveRequisites(requisitesModel: RequisitesModel): a_2

    fun clear()
}
