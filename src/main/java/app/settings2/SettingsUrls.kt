/*
 * Gives read-only access to a single URL configuration object.
 */
package app.settings2

import ru.zennomex.driver.common.settings.data.entity.UrlConfig

interface SettingsUrls {

    val urlConfig: UrlConfig
}
