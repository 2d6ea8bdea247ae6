/*
 * Contract for turning registration documents and entered requisites into stub documents.
 */
package app.requisites

import registration.extras.RegistrationDocument
import requisites.RequisitesModel

interface RequisitesStubsUseCase {
  fun createStubs(documents: List<RegistrationDocument>, requisitesModel: RequisitesModel): List<RegistrationDocument>
}
