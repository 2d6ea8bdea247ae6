/*
 * Reacts to balance-change socket messages. Each message is parsed as a JSON envelope with Gson
 * and logged. When the reported sum is nonzero, the driver session manager is asked to refresh the
 * driver's initial data. A parse failure is logged locally, its raw JSON goes to Crashlytics, and
 * the error is rethrown to the caller.
 */
package app.welrazo

import app.message.SocketMessageEnvelope
import app.support.logs.SydeZaActions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import driver.session.DriverSessionManager
import logging.Logger2
import ru.zennomex.driver.api.data.wsapp.balance.NotifyBalanceChangedData
import ru.zennomex.driver.common.network.api.exception.JsonParseException

class BalanceChangedHandler(
    private val gson: Gson,
    private val driverInfoManager: DriverSessionManager
) : SydeZaActions {

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun actionUpdated(message: String) {
        val appLogger = Logger2.appLogger
        appLogger.log("json: $message")
        val data = try {
            // The TypeToken subclass keeps the nested generic envelope type at runtime, so Gson
            // can build the inner data object instead of a plain map.
            val typeToken = BalanceChangedTypeToken().type
            gson.fromJson<SocketMessageEnvelope<NotifyBalanceChangedData>>(message, typeToken)
                .also { appLogger.logFormat("Deserialized  message [%s]", it) }
        } catch (e: Exception) {
            val exception = JsonParseException(
                "Can't parse info message from received JSON",
                e, message
            )
            crashlytics.log("Received JSON from server: \n$message")
            appLogger.error(exception)
            // Rethrowing means nothing is refreshed for a malformed message, and the caller
            // decides what to do with it.
            throw exception
        }.message?.data

        appLogger.log("Notify balance changed data: $data")
        // A missing envelope, data or sum skips the refresh, as does a sum that toInt converts to
        // 0.
        if (data?.sum != null && data.sum.toInt() != 0) {
            driverInfoManager.refreshDriverInitialData(false)
        }
    }

    override fun startActions() {}
    override fun stopActions() {}
}
