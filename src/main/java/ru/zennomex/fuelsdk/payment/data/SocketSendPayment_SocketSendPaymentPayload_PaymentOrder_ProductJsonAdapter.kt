/*
 * Converts the Product part of a payment order between a JSON object with "id" and "price" keys
 * and the model. Reading collects both keys in any order, skips others, and requires both at the
 * end. Writing emits id, then price, and passes the price to the Moshi adapter for
 * PriceValueResponse.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import ru.zennomex.fuelsdk.stations.data.PriceValueResponse

class SocketSendPayment_SocketSendPaymentPayload_PaymentOrder_ProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocketSendPayment.SocketSendPaymentPayload.PaymentOrder.Product>() {

    /**
     * Index 0 is id and index 1 is price, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val priceAdapter: JsonAdapter<PriceValueResponse> = moshi.adapter(
        PriceValueResponse::class.java, emptySet(), "price"
    )

    override fun fromJson(reader: JsonReader): SocketSendPayment.SocketSendPaymentPayload.PaymentOrder.Product {
        reader.beginObject()
        var id: String? = null
        var price: PriceValueResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws immediately. A missing key is reported only
                // after the whole object has been read.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> price =
                    priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
            }
        }
        reader.endObject()
        // Neither property has a default, so a missing id or price throws missingProperty. For
        // example, {"id":"a"} fails on price.
        return SocketSendPayment.SocketSendPaymentPayload.PaymentOrder.Product(
            id = id ?: throw Util.missingProperty(
                "id", "id",
                reader
            ), price
            = price ?: throw Util.missingProperty(
                "price", "price", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SocketSendPayment.SocketSendPaymentPayload.PaymentOrder.Product?
    ) {
        // A null Product throws unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SocketSendPayment.SocketSendPaymentPayload.PaymentOrder.Product)"
}
