/*
 * Reads and writes the cancel payload object, which has two required keys, order and driver. Each
 * value goes to a nested adapter obtained from Moshi when this adapter is built, so the Order and
 * driver formats are decided by those adapters. fromJson accepts the keys in any order, skips
 * unknown ones, and throws if either key is null or missing.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelOrderSocket_CancelOrderPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelOrderSocket.CancelOrderPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "driver")

    private val orderAdapter: JsonAdapter<CancelOrderSocket.CancelOrderPayload.Order> =
        moshi.adapter<CancelOrderSocket.CancelOrderPayload.Order>(
            CancelOrderSocket.CancelOrderPayload.Order::class.java, emptySet(), "order")

    /**
     * This adapter is for SocketSendPayment's driver type, so changing that type also changes the
     * driver JSON here.
     */
    private val driverAdapter: JsonAdapter<SocketSendPayment.SocketSendPaymentPayload.PaymentDriver>
            = moshi.adapter<SocketSendPayment.SocketSendPaymentPayload.PaymentDriver>(
        SocketSendPayment.SocketSendPaymentPayload.PaymentDriver::class.java, emptySet(), "driver")

    override fun fromJson(reader: JsonReader): CancelOrderSocket.CancelOrderPayload {
        var order: CancelOrderSocket.CancelOrderPayload.Order? = null
        var driver: SocketSendPayment.SocketSendPaymentPayload.PaymentDriver? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for order throws at once; the later missingProperty check only
                // catches an absent key.
                0 -> order = orderAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("order", "order", reader)
                1 -> driver = driverAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("driver", "driver", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Argument order decides which error is reported first: with neither key present, order is
        // named.
        return CancelOrderSocket.CancelOrderPayload(
            order = order ?: throw Util.missingProperty("order", "order", reader),
            driver = driver ?: throw Util.missingProperty("driver", "driver", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelOrderSocket.CancelOrderPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as in options: order, then driver.
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value.order)

        writer.name("driver")
        driverAdapter.toJson(writer, value.driver)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderSocket.CancelOrderPayload)"
}
