/*
 * Reads and writes the Order object, which holds one required string key, uuid; every other key is
 * skipped on read.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelOrderSocket_CancelOrderPayload_OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelOrderSocket.CancelOrderPayload.Order>() {
    /**
     * Single-entry table: selectName returns 0 for uuid and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "uuid")

    /**
     * Example: {"uuid":"x","extra":1} yields Order("x"); {} throws missingProperty, and
     * {"uuid":null} throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): CancelOrderSocket.CancelOrderPayload.Order {
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the uuid key is repeated, the last value read is kept.
        return CancelOrderSocket.CancelOrderPayload.Order(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelOrderSocket.CancelOrderPayload.Order?) {
        // A null Order throws; wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderSocket.CancelOrderPayload.Order)"
}
