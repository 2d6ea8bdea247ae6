package app.auth.verification

import app.codes.CodeExtractor
import app.network.api.AuthApi

/** What the sign-in screens take from the host for the code check: the V3 auth API and the SMS code reader. */
interface VerificationDependencies {
    fun authApi(): AuthApi

    fun codeExtractor(): CodeExtractor
}
