/*
 * Supplies fixed fallback DriverSettings: 500 max retries, a timeout of 300 and the log level
 * ActionLogger.defaultLevel. Each getter returns the same non-null value on every read.
 */
package config

import app.data.DriverSettings
import app.inject2.ActionLogger
import ru.zennomex.driver.domain.LogLevel

internal class DefaultConfig : DriverSettings {
    private val defaultDriverStatus = ActionLogger.defaultLevel
    private val defaultTimeout = 300
    private val defaultMaxRetries = 500

    override val maxRetries: Int?
        get() = defaultMaxRetries

    override val driverStatus: LogLevel?
        get() = defaultDriverStatus

    override val timeout: Int?
        get() = defaultTimeout
}
