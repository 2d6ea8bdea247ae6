package tordanor.sms

import app.confirmcode.ResendCodeRepository
import documents.loader.DocumentsLoader

/**
 * The SMS code step of document signing as app.camera.ProviderFactory kind 16 builds it. Nothing calls
 * a member of it yet, so it holds none.
 */
class SmsCodeTordaNorInteractor(
    private val resendCodeRepository: ResendCodeRepository,
    private val documentsLoader: DocumentsLoader
)
