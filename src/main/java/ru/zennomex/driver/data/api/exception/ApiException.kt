package ru.zennomex.driver.data.api.exception

import com.google.gson.Gson
import ru.zennomex.api.v2.model.ErrorResponse

/**
 * A failed response whose error body parsed as an [ErrorResponse] (null when the body was empty);
 * the message is that body as JSON.
 */
class ApiException(
    @JvmField val errorResponse: ErrorResponse?,
    @JvmField val methodName: String,
    gson: Gson
) : RuntimeException(gson.toJson(errorResponse))
