/*
 * Specializes ErrorResponseBase for AuthErrorResponse; AuthRepositoryImpl passes its type when
 * parsing error bodies.
 */
package auth.data

import pg.a_2 as ErrorResponseBase
import ru.zennomex.api.v3.model.AuthErrorResponse

class AuthError : ErrorResponseBase<AuthErrorResponse>()
