/*
 * Parses a v2 error body into a NetworkException, or into null for a 200 fallback code or an
 * app-update body code. Unlike the v1 parser, the token case is chosen by the body's
 * INACTIVE_TOKEN_V2 code rather than by the fallback item, and both exception branches carry the
 * computed error list.
 */
package app.network.errors

import android.content.res.Resources
import api2.ErrorCode
import app.data.ActiveScreenHashCodeUseCase
import app.driver.profiles.ErrorActionType
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.net.URL
import ru.zennomex.api.v2.model.ErrorItem
import ru.zennomex.api.v2.model.ErrorResponse
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException
import timeformat.FormatUnixTimestampUseCase

class V2ErrorParser(
    getActiveScreenHashCodeUseCase: ActiveScreenHashCodeUseCase,
    private val gson: Gson,
    private val resources: Resources,
    private val formatUnixTimestampUseCase: FormatUnixTimestampUseCase
) : BaseErrorParser(getActiveScreenHashCodeUseCase) {

    /**
     * A fallback code of 200 short-circuits to null without parsing.
     */
    override fun invoke(json: String, logMessage: String, defaultErrorItem: ErrorItem, url: URL): NetworkException? =
        if (defaultErrorItem.code == 200) null
        else {
            // Blank or null-parsing input throws JsonParseException.
            if (json.isBlank()) throw JsonParseException("json is blank.")
            val bodyResponse = gson.fromJson(json, ErrorResponse::class.java)
                ?: throw JsonParseException("Result of parsing: null. json=$json.")
            // E.g. empty errors with code 7 and message 'm' give one ErrorItem with code 7 and
            // message 'm'; no code gives [defaultErrorItem].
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
                // The app-update check runs first; the token check below compares the body code as
                // text, so a null code falls through to the toast branch.
                isAppNeedUpdate(bodyResponse.code) -> null
                "${ErrorCode.INACTIVE_TOKEN_V2.code}" == bodyResponse.code?.toString() -> NetworkException(
                    "${bodyResponse.message}: $logMessage",
                    bodyResponse.message.orEmpty().ifBlank {
                        resources.getString(R.string.core_network_inactive_token_description)
                    },
                    type = ErrorActionType.ERROR_TYPE_TOKEN,
                    errorResponse = bodyResponse,
                    _errorList = errors
                )
                else -> NetworkException(
                    "${bodyResponse.message}: $logMessage",
                    bodyResponse.message.orEmpty().ifBlank {
                        // Null or blank messages show the generic fallback string.
                        resources.getString(R.string.something_went_wrong)
                    },
                    type = ErrorActionType.ERROR_TYPE_TOAST,
                    errorResponse = bodyResponse,
                    _errorList = errors
                )
            }
        }
}
