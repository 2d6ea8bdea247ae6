package auth.data

import api.error.ErrorResponseBase
import ru.zennomex.api.v3.model.AuthErrorResponse

/**
 * Passed to handleErrors so that error bodies are read as AuthErrorResponse.
 */
class AuthError : ErrorResponseBase<AuthErrorResponse>()
