package app.settings2

import config.ConfigConstants
import ru.zennomex.driver.common.settings.data.entity.UrlConfig

/**
 * The app's server addresses: the first entry of each of ConfigConstants' lists, which stand in the order of
 * UrlConfig's fields (web pages, REST v1, v2, v3, tracker, sockets, push confirmation, geo service, offers).
 * Read on each call, so each takes the server.url setting of that moment.
 */
class GetUrlConfigUseCaseImpl : SettingsUrls {
    override val urlConfig: UrlConfig
        get() = UrlConfig(
            ConfigConstants.mainApiUrls.first().url,
            ConfigConstants.dapiUrls.first().url,
            ConfigConstants.taxiservApiUrls.first().url,
            ConfigConstants.driverApiUrls.first().url,
            ConfigConstants.trackerUrls.first().url,
            ConfigConstants.wsAppUrls.first().url,
            ConfigConstants.wsTrackerUrls.first().url,
            ConfigConstants.wsLocatorUrls.first().url,
            ConfigConstants.mobilePushUrls.first().url,
            ConfigConstants.wsSearchUrls.first().url,
            ConfigConstants.wsSearchSocketUrls.first().url,
            ConfigConstants.doomUrls.first().url
        )
}
