/*
 * Reads and writes the payment payload object, which carries the status, the fuelling id, the
 * timestamp and the optional meta and cancel reason objects. fromJson collects each known key into
 * a nullable local and skips unknown keys. It then checks that the three scalar fields were
 * present, while meta and reason are optional and stay null when absent. Nested objects go to
 * their own adapters obtained from the shared Moshi instance.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentStatusSocketResponse_PaymentPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusSocketResponse.PaymentPayload>() {

    val options = JsonReader.Options.of("status", "fuelling_uuid", "utc_timestamp", "payload", "reason")

    /**
     * Shared by both status and fuelling_uuid.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "status")

    val intAdapter = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "timestamp")

    val metaPayloadAdapter = moshi.adapter<PaymentStatusSocketResponse.PaymentPayload.MetaPayload>(
        PaymentStatusSocketResponse.PaymentPayload.MetaPayload::class.java,
        kotlin.collections.emptySet(), "meta"
    )

    val cancelReasonAdapter = moshi.adapter<PaymentStatusSocketResponse.PaymentPayload.CancelReason>(
        PaymentStatusSocketResponse.PaymentPayload.CancelReason::class.java,
        kotlin.collections.emptySet(), "cancelReason"
    )

    override fun fromJson(reader: JsonReader): PaymentStatusSocketResponse.PaymentPayload {
        var status: String? = null
        var uuid: String? = null
        var timestamp: Int? = null
        var meta: PaymentStatusSocketResponse.PaymentPayload.MetaPayload? = null
        var cancelReason: PaymentStatusSocketResponse.PaymentPayload.CancelReason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> uuid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "fuelling_uuid", reader)
                // The timestamp is held as Int, so the JSON number must be a whole value within
                // Int range to be read.
                2 -> timestamp =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "utc_timestamp", reader)
                // No null check here: an absent or null meta or reason leaves the field null,
                // unlike the three required keys above.
                3 -> meta = metaPayloadAdapter.fromJson(reader)
                4 -> cancelReason = cancelReasonAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field missing from the object throws missingProperty, naming both the Kotlin
        // property and the JSON key, for example uuid and fuelling_uuid.
        return PaymentStatusSocketResponse.PaymentPayload(
            status ?: throw Util.missingProperty("status", "status", reader),
            uuid ?: throw Util.missingProperty("uuid", "fuelling_uuid", reader),
            timestamp ?: throw Util.missingProperty("timestamp", "utc_timestamp", reader),
            meta,
            cancelReason
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentStatusSocketResponse.PaymentPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("fuelling_uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("utc_timestamp")
        intAdapter.toJson(writer, value.timestamp)
        // Meta is written under the inner key "payload", the same name it is read from.
        writer.name("payload")
        metaPayloadAdapter.toJson(writer, value.meta)
        writer.name("reason")
        cancelReasonAdapter.toJson(writer, value.cancelReason)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentStatusSocketResponse.PaymentPayload)"
    }
}
