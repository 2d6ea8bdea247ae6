/*
 * Builds stub documents: the first driver-owned document with its comment filled in, then the
 * first server-owned one, giving at most two.
 */
package app.requisites

import registration.extras.DocumentOwner
import registration.extras.RegistrationDocument
import requisites.RequisitesModel

class RequisitesStubsBuilder : RequisitesStubsUseCase {

  override fun createStubs(
    documents: List<RegistrationDocument>,
    requisitesModel: RequisitesModel
  ): List<RegistrationDocument> {
    val driverDoc = documents.firstOrNull { it.owner == DocumentOwner.DRIVER }
    val serverDoc = documents.firstOrNull { it.owner == DocumentOwner.SERVER }
    val cList = mutableListOf<RegistrationDocument>()
    // The comment is used as a format string with the account, then the bik. A null comment stays
    // null.
    driverDoc?.let { cList.add(it.copy(comment = driverDoc.comment?.format(requisitesModel.paymentAccount, requisitesModel.bik))) }
    serverDoc?.let(cList::add)
    return cList
  }
}
