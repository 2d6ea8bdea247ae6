/*
 * Base for error parsers that are functions from response JSON, log message, fallback ErrorItem
 * and request URL to an optional NetworkException.
 */
package app.network.errors

import api2.ErrorCode
import app.data.ActiveScreenHashCodeUseCase
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import ru.zennomex.api.v2.model.ErrorItem
import ru.zennomex.driver.core.network.exceptions.NetworkException

abstract class BaseErrorParser(
    private val activeScreenHashCodeUseCase: ActiveScreenHashCodeUseCase
) : (String, String, ErrorItem, URL) -> NetworkException? {

    private val detector = AtomicInteger()

    /**
     * True only when code equals APP_NEED_UPDATE; null gives false.
     */
    protected fun isAppNeedUpdate(code: Int?): Boolean {
        return ErrorCode.APP_NEED_UPDATE.code == code
    }
}
