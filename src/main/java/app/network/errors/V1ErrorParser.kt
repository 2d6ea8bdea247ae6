/*
 * Parses a v1 error body into a NetworkException, or into null for a 200 fallback code or an
 * app-update body code. The fallback ErrorItem's code drives the 200 shortcut and the 401 token
 * branch, while the body's own code only triggers the app-update case.
 */
package app.network.errors

import android.content.res.Resources
import app.data.ActiveScreenHashCodeUseCase
import app.driver.profiles.ErrorActionType
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.net.URL
import ru.zennomex.api.v2.model.ErrorItem
import ru.zennomex.api.v2.model.ErrorResponse
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException

class V1ErrorParser(
    getActiveScreenHashCodeUseCase: ActiveScreenHashCodeUseCase,
    private val gson: Gson,
    private val resources: Resources
) : BaseErrorParser(getActiveScreenHashCodeUseCase) {

    /**
     * Code 200 returns null before the body is read, so even blank JSON is accepted then.
     */
    override fun invoke(json: String, logMessage: String, defaultErrorItem: ErrorItem, url: URL): NetworkException? =
        if (defaultErrorItem.code == 200) null
        else {
            if (json.isBlank()) throw JsonParseException("json is blank.")
            val bodyResponse = gson.fromJson(json, ErrorResponse::class.java)
                ?: throw JsonParseException("Result of parsing: null. json=$json.")
            // Error list priority: non-empty body errors, else one item built from the body code
            // and message, else defaultErrorItem alone.
            val errors = if ((bodyResponse.errors ?: listOf()).isNotEmpty())
                bodyResponse.errors
            else {
                bodyResponse.code
                    ?.let { code ->
                        listOf(
                            ErrorItem()
                                .code(code)
                                .message(bodyResponse.message)
                        )
                    }
                    ?: listOf(defaultErrorItem)
            }
            when {
                // Checked before 401, so an app-update code wins even on a 401.
                isAppNeedUpdate(bodyResponse.code) -> null
                // The body message falls back to the token text when null or blank; type is TOKEN.
                defaultErrorItem.code == 401 -> NetworkException(
                    "${bodyResponse.message}: $logMessage",
                    bodyResponse.message.orEmpty().ifBlank {
                        resources.getString(R.string.core_network_inactive_token_description)
                    },
                    type = ErrorActionType.ERROR_TYPE_TOKEN,
                    errorResponse = bodyResponse
                )
                else -> NetworkException(
                    "${bodyResponse.message}: $logMessage",
                    bodyResponse.message.orEmpty().ifBlank {
                        // Any other status yields a toast exception with the generic fallback
                        // message and the computed error list.
                        resources.getString(R.string.something_went_wrong)
                    },
                    type = ErrorActionType.ERROR_TYPE_TOAST,
                    errorResponse = bodyResponse,
                    _errorList = errors
                )
            }
        }
}
