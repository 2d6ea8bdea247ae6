package registration.domain.gateway

import registration.domain.model.DocumentsType

/**
 * Sends the driver's approval, recognition and confirmation of registration documents to the
 * registration server. registration.impl.RegistrationApproveRepository implements it.
 */
interface RegistrationApproveGateway {

    fun approveRegistration(approval: Boolean, messagePublicId: String, checkSum: String): lj.a_2

    fun recognizeDocuments(type: DocumentsType, approve: Boolean, messagePublicId: String, checkSum: String): lj.a_2

    fun confirmDocuments(messagePublicId: String, checkSum: String): lj.a_2
}
