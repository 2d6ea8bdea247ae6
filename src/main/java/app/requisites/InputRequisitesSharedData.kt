/*
 * Carries what the requisites screen needs: entered requisites, the reply message id, edit flag,
 * stub documents and action type.
 */
package app.requisites

import registration.extras.RegistrationActionType
import registration.extras.RegistrationDocument
import requisites.RequisitesModel

data class InputRequisitesSharedData(
  val requisitesModel: RequisitesModel,
  val messagePublicId: String,
  val isEditMode: Boolean,
  val stubMessage: List<RegistrationDocument>,
  val actionGroupType: RegistrationActionType,
)
