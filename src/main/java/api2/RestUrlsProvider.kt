/*
 * Lists a UrlConfig's restV1, restV2, restV3 and restTracker URLs in that order.
 */
package api2

import ru.zennomex.driver.common.settings.data.entity.UrlConfig

class RestUrlsProvider(val urlConfig: UrlConfig) {

    /**
     * Reads the config argument passed in, not the urlConfig property.
     */
    fun getRestUrls(config: UrlConfig): List<String> =
        config.run { listOf(restV1, restV2, restV3, restTracker) }

}
