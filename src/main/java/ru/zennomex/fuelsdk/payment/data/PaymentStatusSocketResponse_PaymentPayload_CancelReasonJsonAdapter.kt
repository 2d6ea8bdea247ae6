/*
 * Reads and writes the cancel reason object, whose code, title and description are all optional
 * strings. Each known key is assigned as it is read and unknown keys are skipped. The object is
 * built after endObject, so missing keys become null fields and no case raises a missing-property
 * error.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PaymentStatusSocketResponse_PaymentPayload_CancelReasonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusSocketResponse.PaymentPayload.CancelReason>() {

    val options = JsonReader.Options.of("code", "title", "description")

    /**
     * One string adapter serves all three fields, and its result is stored without a null check.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "code")

    override fun fromJson(reader: JsonReader): PaymentStatusSocketResponse.PaymentPayload.CancelReason {
        var code: String? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> code = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentStatusSocketResponse.PaymentPayload.CancelReason(
            code,
            title,
            description
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentStatusSocketResponse.PaymentPayload.CancelReason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as they are listed in options.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentStatusSocketResponse.PaymentPayload.CancelReason)"
    }
}
