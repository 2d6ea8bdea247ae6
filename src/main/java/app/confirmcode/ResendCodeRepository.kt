package app.confirmcode

import app.network.api.SelfEmployedApi

/**
 * Keeps the self-employed API and the code mapper it is constructed with.
 */
class ResendCodeRepository(
    private val selfEmployedApi: SelfEmployedApi,
    private val resendCodeMapper: ConfirmationCodeMappings
) {

}
