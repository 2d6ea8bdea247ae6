/*
 * Converts the outer socket message to and from JSON, reading keys in any order into nullable
 * locals and building the object only after the closing brace. The nested payload is handed to the
 * adapter the shared Moshi instance supplies for PaymentPayload, so one call parses the whole
 * message down through the nested adapters.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentStatusSocketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusSocketResponse>() {

    /**
     * The index of each name here is the branch number matched in fromJson, so keep the two in
     * step when adding keys.
     */
    val options = JsonReader.Options.of("type", "payload")

    val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "type")

    val paymentPayloadAdapter = moshi.adapter<PaymentStatusSocketResponse.PaymentPayload>(
        PaymentStatusSocketResponse.PaymentPayload::class.java,
        kotlin.collections.emptySet(), "payload"
    )

    override fun fromJson(reader: JsonReader): PaymentStatusSocketResponse {
        var type: String? = null
        var payload: PaymentStatusSocketResponse.PaymentPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped together with its value, while a repeated
            // known key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> payload = paymentPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload", "payload", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, while a key present with a null
        // value has already thrown unexpectedNull inside the loop.
        return PaymentStatusSocketResponse(
            type ?: throw Util.missingProperty("type", "type", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentStatusSocketResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("payload")
        paymentPayloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentStatusSocketResponse)"
    }
}
