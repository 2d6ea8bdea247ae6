/*
 * Parses an error body, keeps a shared car-blocking error store in sync, and maps error codes to a
 * NetworkException or null. invoke first checks whether the request URL matches an ApiMethod path,
 * clears the store when neither that nor BLOCKED_CAR applies, and only then branches on the code.
 */
package app.network.errors

import android.content.res.Resources
import api.response.HttpResponse
import api2.ApiMethod
import api2.CodeTolerancePredicate
import api2.ErrorCode
import api2.RestUrlsProvider
import app.data.ActiveScreenHashCodeUseCase
import app.driver.profiles.ErrorActionType
import app.error.ErrorStore
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.net.URL
import java.util.concurrent.TimeUnit
import motivation.BlockingByMotivationUseCase
import ru.zennomex.api.v2.model.ErrorItem
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException
import timeformat.FormatUnixTimestampUseCase

class CarBlockingErrorParser(
    getActiveScreenHashCodeUseCase: ActiveScreenHashCodeUseCase,
    private val carBlockingErrorNotifier: ErrorStore<String>,
    private val gson: Gson,
    private val resources: Resources,
    private val blockingByMotivationUseCase: BlockingByMotivationUseCase,
    private val formatUnixTimestampUseCase: FormatUnixTimestampUseCase,
    private val zennomexApiMethod: RestUrlsProvider
) : BaseErrorParser(getActiveScreenHashCodeUseCase) {

    override fun invoke(
        json: String,
        logMessage: String,
        defaultErrorItem: ErrorItem,
        url: URL
    ): NetworkException? {
        // Blank input and a null parse result both throw JsonParseException rather than returning
        // null.
        if (json.isBlank()) throw JsonParseException("json is blank.")
        val response = gson.fromJson(json, HttpResponse::class.java)
            ?: throw JsonParseException("Result of parsing: null. json=$json.")
        val errorCode = response.errorCode
        val isBlockedCarError = "${ErrorCode.BLOCKED_CAR.code}" == errorCode
        val isContainsInBlockedApi = ApiMethod
            .values()
            .map(ApiMethod::method)
            .any { apiMethod ->
                val urlByServer = url.toString().let {
                    // Drops the query, e.g. 'B/drivers/x?id=1' becomes 'B/drivers/x'; without '?'
                    // the URL is kept.
                    val index = it.indexOf("?")
                    if (index == -1) return@let it
                    it.substring(0, index)
                }
                // URLs that start with no rest base yield null, so no ApiMethod can match; the
                // same path is rebuilt for every ApiMethod value.
                val urlPath = zennomexApiMethod
                    .getRestUrls(zennomexApiMethod.urlConfig)
                    .any { urlByServer.startsWith(it) }
                    .let { isServerUrl ->
                        if (!isServerUrl) return@let null
                        // Strips the first matching base, e.g. base B leaves '/drivers/x', which
                        // splits into '', 'drivers', 'x'.
                        urlByServer
                            .removePrefix(
                                zennomexApiMethod
                                    .getRestUrls(zennomexApiMethod.urlConfig)
                                    .firstOrNull { urlByServer.startsWith(it) }
                                    .orEmpty()
                            )
                            .split("/")
                            .run {
                                // indexOf gives -1 when 'drivers' is absent;
                                // CodeTolerancePredicate, built from that index, picks which
                                // segment positions are dropped before rejoining with '/'.
                                val startIndexApiMethod = indexOf("drivers")
                                val isSkippedSegment = CodeTolerancePredicate(startIndexApiMethod)
                                mapIndexedNotNull { i, item ->
                                    if (isSkippedSegment(i))
                                        null else item
                                }
                            }
                            .joinToString("/")
                    }
                apiMethod == urlPath
            }
        // A listed API path or a BLOCKED_CAR code keeps the stored error; any other response
        // clears it, even one without an error code.
        if (!isContainsInBlockedApi && !isBlockedCarError) {
            carBlockingErrorNotifier.clear()
        }

        if (errorCode.isNullOrBlank()) return null

        // A non-numeric code such as 'abc' falls back to defaultErrorItem; '403' becomes
        // ErrorItem().code(403).
        val errorCodeInt = errorCode.toIntOrNull()
        val originErrorItem = errorCodeInt?.let { ErrorItem().code(it) } ?: defaultErrorItem

        // Branches are tried in order, so APP_NEED_UPDATE returns null before any other code is
        // checked.
        return when {
            "${ErrorCode.APP_NEED_UPDATE.code}" == errorCode -> null
            // Token errors skip buildNetworkException, using a token-specific fallback message and
            // no dialog data.
            ErrorCode.INACTIVE_TOKEN_V1.code.toString() == errorCode ->
                NetworkException(
                    "${response.errorMessage}: $logMessage",
                    response.errorMessage.orEmpty().ifBlank {
                        resources.getString(R.string.core_network_inactive_token_description)
                    },
                    type = ErrorActionType.ERROR_TYPE_TOKEN,
                    _errorList = listOf(originErrorItem)
                )
            ErrorCode.MOTIVATION_LACK.code.toString() == errorCode -> {
                // Only when a timestamp is present: seconds become milliseconds, e.g. 90 gives
                // 90000, which is stored as the blocked-until value.
                response.timestamp?.let(TimeUnit.SECONDS::toMillis)?.let(blockingByMotivationUseCase::setBlockedUntil)
                buildNetworkException(response, logMessage, originErrorItem)

            }
            isBlockedCarError -> {
                // Stores the body message, or the generic fallback string, as the current
                // car-blocking error.
                carBlockingErrorNotifier.setError(
                    response.errorMessage ?: resources.getString(R.string.something_went_wrong)
                )
                buildNetworkException(response, logMessage, originErrorItem)

            }
            else -> buildNetworkException(response, logMessage, originErrorItem)
        }
    }

    private fun buildNetworkException(
        response: HttpResponse,
        logMessage: String,
        originErrorItem: ErrorItem
    ): NetworkException {
        val errorMessage = response.errorMessage
        // Null or blank messages get the generic string for the user, while the log text keeps the
        // raw value, e.g. 'null: <logMessage>'.
        val errorMessageUser = if (errorMessage.isNullOrBlank()) {
            resources.getString(R.string.something_went_wrong)
        } else {
            errorMessage
        }
        return NetworkException(
            localLogMessage = "$errorMessage: $logMessage",
            messageForUser = errorMessageUser,
            type = response.errorMessageType ?: ErrorActionType.NONE,
            dialogData = response.dialogData,
            _errorList = listOf(originErrorItem)
        )
    }
}
