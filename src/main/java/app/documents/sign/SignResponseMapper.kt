package app.documents.sign

import ru.zennomex.api.v3.model.SignResponse
import selfemployed.documents.TordaNorCodeSender

/**
 * Passes a successful sign response on; any other status fails the signing with the server's
 * message, so it reaches the error callback.
 */
internal class SignResponseMapper(
    private val signUseCase: TordaNorCodeSender
) : io.reactivex.functions.Function<SignResponse, SignResponse> {

    override fun apply(response: SignResponse): SignResponse {
        if (response.status != SignResponse.StatusEnum.SUCCESS) {
            throw IllegalStateException(response.message ?: "Documents were not signed")
        }
        return response
    }
}
