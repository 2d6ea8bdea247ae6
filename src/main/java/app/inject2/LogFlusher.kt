/*
 * Turns ErrorReport messages into FlushLogsRequest.LogItem entries and sends them all in one
 * flushLogs call. Known keys are read from each report's extras into typed fields, with defaults
 * for level, timestamp, app version and session id. The keys read are then removed, so only the
 * remaining extras become the item's context. The response is then wrapped together with a
 * DispatchingMapper over this instance.
 */
package app.inject2

import api.logs.FlushLogsApi
import app.data.OrderActions
import app.map.demand.DispatchingMapper
import com.google.gson.Gson
import driver.session.ResponseHandler
import java.util.Locale
import ru.zennomex.driver.api.request.FlushLogsRequest
import ru.zennomex.driver.api.request.FlushLogsRequest.LogItem
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.domain.ErrorReport.ErrorSource
import ru.zennomex.driver.domain.LogLevel as LogLevel2

class LogFlusher(
    val apiLogsService: FlushLogsApi,
    val gson: Gson,
    val responseManager: ResponseHandler
) : OrderActions {

    /**
     * Computed once per instance as a string, so a missing level goes through the same toByte()
     * parse as a level taken from extras.
     */
    private val supportLevel = LogLevel2.SUPPORT.intValue.toString()

    override fun applyOrders(vararg messages: ErrorReport): lj.a_2 {
        val logItems = messages.map { item ->
            val itemExtras = item.extras.orEmpty()
            // Defaults apply only when a key is absent; a present level or timestamp that is not
            // numeric makes toByte() or toLong() below throw NumberFormatException, which fails
            // the whole batch.
            val level = itemExtras["level"] ?: supportLevel
            val timestamp = itemExtras["timestamp"] ?: "0"
            val appVersion = itemExtras["app_version"] ?: "not defined"
            val sessionId = itemExtras["session_id"] ?: "not defined"
            val message = item.message
            // A null type throws NullPointerException here; each of the four sources maps to
            // exactly one item type.
            val type = when (item.type!!) {
                ErrorSource.APP -> LogItem.Type.APP
                ErrorSource.USER -> LogItem.Type.USER_ACTION
                ErrorSource.SERVER -> LogItem.Type.SERVER
                ErrorSource.SERVER_ERROR -> LogItem.Type.SERVER_ERROR
            }
            val deviceId = itemExtras["id_device"]
            val deviceName = itemExtras["device_name"]
            val deviceBrand = itemExtras["device_brand"]
            val deviceModel = itemExtras["device_model"]
            val deviceOsVersion = itemExtras["os_version"]
            val deviceOsApi = itemExtras["os_api"]
            val orderId = itemExtras["order_id"]
            val latitude = itemExtras["latitude"]
            val longitude = itemExtras["longitude"]
            val locationTimestamp = itemExtras["location_timestamp"]
            // Null unless all three values are non-blank; for example, latitude 55.75, longitude
            // 37.61 and location_timestamp 1700 give { "latitude":55.75, "longitude":37.61,
            // "timestamp":1700 }. The raw strings go in unquoted, so they must already be valid
            // JSON values.
            val locationJson = latitude?.takeIf { it.isNotBlank() }
                ?.takeIf { longitude?.isNotBlank() == true }
                ?.takeIf { locationTimestamp?.isNotBlank() == true }
                ?.let {
                    String.format(
                        Locale.ROOT,
                        "{ \"latitude\":%s, \"longitude\":%s, \"timestamp\":%s }",
                        itemExtras["latitude"], itemExtras["longitude"], itemExtras["location_timestamp"]
                    )
                }

            // Gson returns null for a null string, so an item without a complete location carries
            // location = null.
            val location: LogItem.Location? = gson.fromJson(locationJson, LogItem.Location::class.java)
            val activeRobot = itemExtras["active_robot"]
            val userId = itemExtras["user_id"]

            // Works on a copy, so the report's own extras stay unchanged; for example, {level,
            // timestamp, screen} leaves only {screen} as context.
            val extras = itemExtras.toMutableMap().apply {
                remove("level")
                remove("timestamp")
                remove("app_version")
                remove("session_id")
                remove("id_device")
                remove("device_name")
                remove("device_brand")
                remove("device_model")
                remove("os_version")
                remove("os_api")
                remove("order_id")
                remove("latitude")
                remove("longitude")
                remove("location_timestamp")
                remove("active_robot")
                remove("user_id")
            }
            LogItem(
                message = message,
                type = type,
                level = level.toByte(),
                timestamp = timestamp.toLong(),
                context = extras,
                appVersion = appVersion,
                sessionId = sessionId,
                deviceId = deviceId,
                deviceName = deviceName,
                deviceBrand = deviceBrand,
                deviceModel = deviceModel,
                osVersion = deviceOsVersion,
                osApi = deviceOsApi,
                userId = userId,
                orderId = orderId,
                location = location,
                robotState = activeRobot
            ).also {
                // Items missing a required field are still sent, but reported
                if (itemExtras["level"] == null || itemExtras["timestamp"] == null ||
                    itemExtras["app_version"] == null || itemExtras["session_id"] == null
                ) {
                    // The check reads the original extras, so an item filled in by defaults is
                    // still reported, with its serialized form in the message.
                    val log = gson.toJson(it)
                    t11.a_2.a.e(Exception("Support log item creation: invalid values for message $log"))
                }
            }
        }
        val response = apiLogsService.flushLogs(FlushLogsRequest(logItems))
        // Exactly one request is made per call, even for an empty message list; the unchecked cast
        // lets DispatchingMapper be passed where an RxJava Function from Any to SingleSource is
        // expected.
        return tj.m_2(yj.n_2(response, DispatchingMapper(this) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>))
    }
}
