/*
 * Driver settings, all nullable: retry limit, a LogLevel named driverStatus, and timeout.
 */
package app.data

import ru.zennomex.driver.domain.LogLevel as LogLevel2

interface DriverSettings {
    val maxRetries: Int?
    val driverStatus: LogLevel2?
    val timeout: Int?
}
