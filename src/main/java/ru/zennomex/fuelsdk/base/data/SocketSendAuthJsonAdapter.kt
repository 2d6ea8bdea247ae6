/*
 * Moshi adapter that converts SocketSendAuth to and from a JSON object with "action" and
 * "payload", delegating each value to an adapter taken from Moshi. While reading, a bit mask
 * records which keys appeared. If both keys appeared, the normal constructor runs. Otherwise the
 * Kotlin defaults constructor is found by reflection, cached, and fills each absent field from its
 * default. Writing always emits both keys.
 */
package ru.zennomex.fuelsdk.base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.zennomex.fuelsdk.base.data.SocketSendAuth.SocketSendAuthPayload

class SocketSendAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocketSendAuth>() {
    /**
     * The index order here must match the branches in fromJson: 0 is action and 1 is payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
        "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "action")

    private val socketSendAuthPayloadAdapter: JsonAdapter<SocketSendAuthPayload> =
            moshi.adapter(SocketSendAuthPayload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<SocketSendAuth>? = null

    override fun fromJson(reader: JsonReader): SocketSendAuth {
        var action: String? = null
        var payload: SocketSendAuthPayload? = null
        // Bit 0 stands for action and bit 1 for payload, and a set bit means use the default.
        // Reading action clears bit 0, so -1 becomes 0xfffffffe; reading both keys gives
        // 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    // An explicit JSON null is an error, not a request for the default.
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    payload = socketSendAuthPayloadAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SocketSendAuth(
                action!!,
                payload!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marker
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    SocketSendAuth::class.java.getDeclaredConstructor(String::class.java,
                            SocketSendAuthPayload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // The remaining mask tells the constructor which fields to default. With payload
            // absent, bit 1 is still set, so a new payload takes its token from FuelSdk.authToken.
            return localConstructor.newInstance(action, payload, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SocketSendAuth?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("payload")
        socketSendAuthPayloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("SocketSendAuth").append(')') }
}
