/*
 * Builds the map SDK context: reads two API keys from string resources, sets up a log sink and
 * initializes the SDK with caching on and verbose logging. The sink passes lower-level messages to
 * a log call and wraps ERROR and FATAL ones in an Exception for a separate call. It also forwards
 * router request ids found in INFO messages to analytics.
 */
package app.map

import analytics.event.ScreenAnalyticsEvent
import analytics4.Tracker
import android.content.Context
import android.content.res.Resources
import ru.zennomex.driver.R
import ru.alneria.sdk.ApiKeys
import ru.alneria.sdk.DGis
import ru.alneria.sdk.HttpOptions
import ru.alneria.sdk.LogLevel
import ru.alneria.sdk.LogMessage
import ru.alneria.sdk.LogOptions
import ru.alneria.sdk.LogSink
import ru.alneria.sdk.Context as DGisContext

class DGisContextProvider(
    private val analytics: Tracker,
    private val context: Context
) : MapContextProvider {

    /**
     * Each call rebuilds the keys and runs DGis.initialize again, so how often this runs is up to
     * the callers.
     */
    override fun getContext(): DGisContext {
        val resources: Resources = context.resources

        val keys = ApiKeys(
            resources.getString(R.string.dgis_directory_api_key),
            resources.getString(R.string.dgis_map_api_key)
        )

        val sink = object : LogSink {
            override fun write(message: LogMessage) {
                if (message.level != LogLevel.ERROR && message.level != LogLevel.FATAL) {
                    t11.a_2.a.a("::2GIS DGis map log message: $message")
                    val text = message.text
                    // The router reports its request id in an info message; it is sent to analytics
                    if (message.level == LogLevel.INFO &&
                        message.text.contains("Online traffic router X-Request-ID:")
                    ) {
                        // Example: a message whose text is the marker followed by " 7f3a" splits
                        // into two parts. The last part, " 7f3a" with its leading space kept,
                        // becomes request_id.
                        val parts = text.split("Online traffic router X-Request-ID:")
                        val requestId = if (parts.isNotEmpty()) parts.last() else text
                        analytics.track(
                            ScreenAnalyticsEvent(
                                "Navigator - Routing Request Id",
                                mapOf("request_id" to requestId)
                            )
                        )
                    }
                } else {
                    val exception = Exception("DGis map error log message: $message")
                    t11.a_2.a.e(exception)
                }
            }
        }

        // VERBOSE lets every level reach the sink, which the request-id and error handling depend
        // on.
        return DGis.initialize(
            context,
            keys,
            HttpOptions(useCache = true),
            LogOptions(
                customLevel = LogLevel.VERBOSE,
                customSink = sink
            )
        )
    }
}
