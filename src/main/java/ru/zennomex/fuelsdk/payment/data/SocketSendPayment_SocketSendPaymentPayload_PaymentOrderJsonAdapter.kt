/*
 * Converts a payment order between a JSON object with snake_case keys and the nested PaymentOrder
 * model, and back. fromJson reads keys in any order into local variables and skips unknown ones.
 * Once the object closes, it requires all five properties and builds the order, with no defaults
 * for any of them. The Product and PriceValueResponse values are passed to adapters taken from the
 * Moshi instance. toJson writes the five keys in a fixed order.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import ru.zennomex.fuelsdk.stations.data.PriceValueResponse

class SocketSendPayment_SocketSendPaymentPayload_PaymentOrderJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocketSendPayment.SocketSendPaymentPayload.PaymentOrder>() {

    /**
     * The option order sets the index that selectName returns: 0 is fuelling_uuid and 4 is
     * total_sum. The when branches in fromJson rely on this order, so reordering the keys would
     * put values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fuelling_uuid", "product", "fuel_dispenser_id", "station_id", "total_sum")

    /**
     * One String adapter serves fuelling_uuid, fuel_dispenser_id and station_id, for both reading
     * and writing.
     */
    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val productAdapter: JsonAdapter<SocketSendPayment.SocketSendPaymentPayload.PaymentOrder.Product> =
        moshi.adapter(
            SocketSendPayment.SocketSendPaymentPayload.PaymentOrder.Product::class.java,
            emptySet(),
            "product"
        )
    private val totalSumAdapter: JsonAdapter<PriceValueResponse> = moshi.adapter(
        PriceValueResponse::class.java, emptySet(), "totalSum"
    )

    override fun fromJson(reader: JsonReader): SocketSendPayment.SocketSendPaymentPayload.PaymentOrder {
        reader.beginObject()
        var uuid: String? = null
        var product: SocketSendPayment.SocketSendPaymentPayload.PaymentOrder.Product? = null
        var dispenserId: String? = null
        var stationId: String? = null
        var totalSum: PriceValueResponse? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is skipped together with its value, so extra
                    // server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here instead of leaving the property unset.
                0 -> uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uuid",
                    "fuelling_uuid", reader
                )
                1 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "product",
                    "product", reader
                )
                2 -> dispenserId =
                    uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dispenserId",
                        "fuel_dispenser_id", reader
                    )
                3 -> stationId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stationId",
                    "station_id", reader
                )
                4 -> totalSum =
                    totalSumAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalSum",
                        "total_sum", reader
                    )
            }
        }
        reader.endObject()
        // Any of the five keys that never appeared throws missingProperty, naming both the Kotlin
        // property and the JSON key. An empty object fails on uuid first.
        return SocketSendPayment.SocketSendPaymentPayload.PaymentOrder(
            uuid = uuid ?: throw Util.missingProperty(
                "uuid",
                "fuelling_uuid", reader
            ),
            product = product ?: throw Util.missingProperty(
                "product",
                "product", reader
            ),
            dispenserId = dispenserId ?: throw Util.missingProperty(
                "dispenserId", "fuel_dispenser_id",
                reader
            ),
            stationId = stationId ?: throw Util.missingProperty(
                "stationId",
                "station_id", reader
            ),
            totalSum = totalSum ?: throw Util.missingProperty(
                "totalSum",
                "total_sum", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SocketSendPayment.SocketSendPaymentPayload.PaymentOrder?
    ) {
        // A plain null cannot be written. Callers that need null output must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list. Every property is emitted
        // because none is nullable.
        writer.name("fuelling_uuid")
        uuidAdapter.toJson(writer, value_.uuid)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("fuel_dispenser_id")
        uuidAdapter.toJson(writer, value_.dispenserId)
        writer.name("station_id")
        uuidAdapter.toJson(writer, value_.stationId)
        writer.name("total_sum")
        totalSumAdapter.toJson(writer, value_.totalSum)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SocketSendPayment.SocketSendPaymentPayload.PaymentOrder)"
}
