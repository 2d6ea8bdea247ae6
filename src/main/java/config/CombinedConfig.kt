package config

import app.data.DriverSettings
import app.data.IdLookup
import ru.zennomex.driver.domain.LogLevel

/**
 * Each property drops sources that give null before passing the rest to first (firstOrNull for driverStatus). With no sources, or
 * only nulls, that list is empty.
 */
class CombinedConfig(vararg val applicationConfig: DriverSettings) : DriverSettings {
    /**
     * Because nulls are filtered first, a source with no value never hides a value from another
     * source.
     */
    override val maxRetries: Int?
        get() = applicationConfig.mapNotNull { it.maxRetries }.first() as Int?

    override val timeout: Int?
        get() = applicationConfig.mapNotNull { it.timeout }.first() as Int?

    override val driverStatus: LogLevel?
        get() = applicationConfig.mapNotNull { it.driverStatus }.firstOrNull() as LogLevel?
}

internal class RemoteConfig(private val idLookup: IdLookup) : DriverSettings {

    // Values can be null, when no configuration is available.
    override val maxRetries: Int?
        get() = idLookup.findIdByName("Viewed_Orders_Max_Count")
            ?.toInt()

    // Values can be null, when no configuration is available.
    override val timeout: Int?
        get() = idLookup.findIdByName("Logs_UploadToServer_ChunkSize")
            ?.toInt()

    // Values can be null, when no configuration is available.
    override val driverStatus: LogLevel?
        get() = idLookup.findIdByName("Logs_Level")
            ?.toInt()
            ?.let { LogLevel.fromIntValue(it) }
}
