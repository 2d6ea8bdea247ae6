package ru.zennomex.driver.data.api.exception

import retrofit2.HttpException
import retrofit2.Response

/**
 * A failed response of [methodName] that has no error body to parse.
 */
class AppHttpException(
    @JvmField val response: Response<*>,
    @JvmField val methodName: String
) : HttpException(response)
