/*
 * Sends the approval steps of registration. Each method builds a request model with the message id
 * and checksum, passes the API call to lj.a_2.t and hands the result to the provider's newThread
 * scheduler through C. approveRegistration goes to confirmDocumentsPresence, recognizeDocuments
 * asks for recognition of one document set, and confirmDocuments goes to confirmOffer.
 */
package registration.impl

import app.network.api.RegistrationApi
import registration.domain.gateway.RegistrationApproveGateway
import registration.domain.model.DocumentsType
import ru.zennomex.api.v3.model.DocumentsRecognition
import ru.zennomex.api.v3.model.RegistrationApprove
import ru.zennomex.api.v3.model.RegistrationConfirm
import schedulers.SchedulerProvider

class RegistrationApproveRepository(
        private val registrationApi: RegistrationApi,
        private val baseSchedulerProvider: SchedulerProvider
) : RegistrationApproveGateway {

    /**
     * approval is sent as the approve flag whether it is true or false, so a false still makes the
     * request.
     */
    override fun approveRegistration(
            approval: Boolean,
            messagePublicId: String,
            checkSum: String
    ): lj.a_2 =
            lj.a_2
                    .t(
                            registrationApi.confirmDocumentsPresence(
                                    RegistrationApprove()
                                            .approve(approval)
                                            .messagePublicId(messagePublicId)
                                            .checkSum(checkSum)
                            )
                    )
                    .C(baseSchedulerProvider.newThread())

    override fun recognizeDocuments(
            type: DocumentsType,
            approve: Boolean,
            messagePublicId: String,
            checkSum: String
    ): lj.a_2 =
            lj.a_2
                    .t(
                            registrationApi.recognizeDocuments(
                                    DocumentsRecognition()
                                            .documentsType(
                                                    when (type) {
                                                        // The when is used as a value, so it must cover
                                                        // every DocumentsType; a new type will not compile
                                                        // here until it gets an enum mapping.
                                                        DocumentsType.PERSONAL -> DocumentsRecognition.DocumentsTypeEnum.PERSONAL
                                                        DocumentsType.CAR -> DocumentsRecognition.DocumentsTypeEnum.CAR
                                                    }
                                            )
                                            .approve(approve)
                                            .messagePublicId(messagePublicId)
                                            .checkSum(checkSum)
                            )
                    )
                    .C(baseSchedulerProvider.newThread())

    /**
     * This call sends only the message id and checksum, and it goes to the confirmOffer endpoint.
     */
    override fun confirmDocuments(messagePublicId: String, checkSum: String): lj.a_2 =
            lj.a_2
                    .t(
                            registrationApi.confirmOffer(
                                    RegistrationConfirm()
                                            .messagePublicId(messagePublicId)
                                            .checkSum(checkSum)
                            )
                    )
                    .C(baseSchedulerProvider.newThread())
}
