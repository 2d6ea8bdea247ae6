/*
 * Reads and writes CancelOrderSocket as JSON, where only action may be absent because it has a
 * default. fromJson records in a bit mask whether action was read. If it was, fromJson calls the
 * plain constructor; otherwise it calls the Kotlin default-arguments constructor, which it finds
 * by reflection and caches.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelOrderSocketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelOrderSocket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "action")

    private val cancelOrderPayloadAdapter: JsonAdapter<CancelOrderSocket.CancelOrderPayload> =
        moshi.adapter<CancelOrderSocket.CancelOrderPayload>(
            CancelOrderSocket.CancelOrderPayload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<CancelOrderSocket>? = null

    override fun fromJson(reader: JsonReader): CancelOrderSocket {
        var action: String? = null
        var payload: CancelOrderSocket.CancelOrderPayload? = null
        // All bits set means every defaultable parameter still needs its default; bit 0 stands for
        // action.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("action", "action", reader)
                    // Clears bit 0: -1 and 0xfffffffe gives 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> payload = cancelOrderPayloadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means action was read as non-null, so the cast below holds and no
        // default is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return CancelOrderSocket(
                action = action as String,
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        } else {
            // Example: {"payload":{...}} leaves the mask at -1, so this path passes a null action
            // along with the mask, and the constructor fills in "cancel_order". A JSON null for
            // action throws above instead of defaulting.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CancelOrderSocket> =
                this.constructorRef ?: CancelOrderSocket::class.java.getDeclaredConstructor(
                        String::class.java, CancelOrderSocket.CancelOrderPayload::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                action,
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CancelOrderSocket?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)

        writer.name("payload")
        cancelOrderPayloadAdapter.toJson(writer, value.payload)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderSocket)"
}
