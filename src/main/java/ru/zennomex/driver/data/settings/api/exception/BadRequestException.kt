/*
 * Wraps a Retrofit response as an HttpException that marks a bad request.
 */
package ru.zennomex.driver.data.settings.api.exception

import retrofit2.HttpException
import retrofit2.Response
import ru.zennomex.api.v2.model.ErrorResponse

class BadRequestException(
    response: Response<*>?,
    errorResponse: ErrorResponse?
) : HttpException(response)
