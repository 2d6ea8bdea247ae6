package selfemployed.documents

import app.network.api.SelfEmployedApi
import lj.o_2
import orders.history3.ConfirmationCodeService
import ru.zennomex.api.v3.model.ConfirmationCodeRequest
import ru.zennomex.api.v3.model.ConfirmationCodeResponse

internal class TordaNorCodeSender(
    val api: SelfEmployedApi
) : ConfirmationCodeService {

    /**
     * Sends all given document ids and the assign-all flag in one request and returns the api's
     * response stream unchanged.
     */
    override fun confirmCode(
        documentIds: List<String>,
        assignAllDocuments: Boolean
    ): o_2<ConfirmationCodeResponse> =
        api.requestConfirmationCode(
            ConfirmationCodeRequest()
                .documents(documentIds)
                .assignAllDocuments(assignAllDocuments)
        )

    /** Asks again for a code for the same documents, as the resend after the attempt limit does. */
    fun requestCode(documentIds: List<String>): o_2<ConfirmationCodeResponse> = confirmCode(documentIds, false)
}
