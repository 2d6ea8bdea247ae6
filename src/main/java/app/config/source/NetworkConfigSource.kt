/*
 * Fetches each configuration from its provider and records the fetch in a support log. A start
 * event is written first, then either a success entry with the loaded value or an error entry with
 * the exception class and message. The logging is attached with doOnSuccess and doOnError, so the
 * value or error reaches the caller unchanged.
 */
package app.config.source

import api.ApplicationSettingsSource
import app.brarobex.DalroMexProvider
import app.brarobex.ConfigProvider
import app.analytics5.EventSink
import ru.zennomex.driver.domain.LogLevel
import app.devsettings.FeatureTogglesConfig
import io.reactivex.Single
import ru.zennomex.api.v2.model.ApplicationSettings
import ru.zennomex.driver.R
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

internal class NetworkConfigSource(
    private val dalroMexRepository: DalroMexProvider,
    private val featureTogglesRepository: ConfigProvider,
    private val applicationSettingsRemoteSource: ApplicationSettingsSource,
    @JvmField internal val supportLog: EventSink
) : ConfigDataSource {

    override fun getFeatureToggles(): Single<FeatureTogglesConfig> {

        // Written when this method is called, not on subscription, so resubscribing to the
        // returned Single logs success or failure again but not this start event.
        supportLog.logEvent(R.string.support_log_fetch_feature_toggles)

        // Only the error entry passes a level, LogLevel.ERROR; success entries give just the
        // message text, and the message is empty when the throwable has none.
        return featureTogglesRepository.getConfig()
            .doOnSuccess { featureTogglesConfig ->
                supportLog.logNamedEvent(
                    "Success: featureTogglesConfig = $featureTogglesConfig"
                )
            }
            .doOnError { throwable ->
                supportLog.logNamedEvent("Fail: ${throwable::class.java.simpleName} - ${throwable.message}", null, LogLevel.ERROR)
            }
    }

    override fun getApplicationSettings(): Single<ApplicationSettings> {

        supportLog.logEvent(R.string.support_log_fetch_application_settings)

        // Same logging pattern as getFeatureToggles, with its own start message resource.
        return applicationSettingsRemoteSource.getApplicationSettings()
            .doOnSuccess { applicationSettings ->
                supportLog.logNamedEvent(
                    "Success: applicationSettings = $applicationSettings"
                )
            }
            .doOnError { throwable ->
                supportLog.logNamedEvent("Fail: ${throwable::class.java.simpleName} - ${throwable.message}", null, LogLevel.ERROR)
            }
    }

    override fun getDalroMex(): Single<DalroMexConfig> {

        supportLog.logEvent(R.string.support_log_fetch_ab_tests)

        // Same logging pattern again; the start message for this fetch is the AB-tests resource
        // string.
        return dalroMexRepository.getDalroMexConfig()
            .doOnSuccess { dalroMexConfig ->
                supportLog.logNamedEvent(
                    "Success: dalroMexConfig = $dalroMexConfig"
                )
            }
            .doOnError { throwable ->
                supportLog.logNamedEvent("Fail: ${throwable::class.java.simpleName} - ${throwable.message}", null, LogLevel.ERROR)
            }
    }

}
