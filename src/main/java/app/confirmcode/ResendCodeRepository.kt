package app.confirmcode

import app.network.api.SelfEmployedApi
import ru.zennomex.api.v3.model.ConfirmationCodeRequest
import ru.zennomex.api.v3.model.ConfirmationCodeResponse

/**
 * Keeps the self-employed API and the code mapper it is constructed with.
 */
class ResendCodeRepository(
    private val selfEmployedApi: SelfEmployedApi,
    @JvmField val resendCodeMapper: ConfirmationCodeMappings
) {

    /**
     * Asks for a new code for [documentIds] (the documents of [documentsHash]); the response holds
     * the new hash and the seconds before the next request.
     */
    fun requestCode(documentsHash: String, documentIds: List<String>): lj.w_2<ConfirmationCodeResponse> =
        selfEmployedApi.requestConfirmationCode(
            ConfirmationCodeRequest().documents(documentIds).assignAllDocuments(false)
        ).g0()
}
