/*
 * Binds the error callback base class to SubmitCodeErrorResponse and adds no members.
 */
package auth.verification

import pg.a_2 as ErrorCallback
import ru.zennomex.api.v3.model.SubmitCodeErrorResponse

class SubmitCodeErrorCallback : ErrorCallback<SubmitCodeErrorResponse>()
