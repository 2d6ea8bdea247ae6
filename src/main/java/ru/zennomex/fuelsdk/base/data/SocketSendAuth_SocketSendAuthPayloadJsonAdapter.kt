/*
 * Moshi adapter for SocketSendAuthPayload, a JSON object with the single key "token". It uses the
 * same mask scheme as the outer auth adapter, with one bit. When token is read, the data class
 * constructor runs directly; otherwise the cached defaults constructor fills in the token. Unknown
 * keys are skipped.
 */
package ru.zennomex.fuelsdk.base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.zennomex.fuelsdk.base.data.SocketSendAuth.SocketSendAuthPayload

class SocketSendAuth_SocketSendAuthPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocketSendAuthPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<SocketSendAuthPayload>? = null

    override fun fromJson(reader: JsonReader): SocketSendAuthPayload {
        var token: String? = null
        // Bit 0 stands for token. It is cleared once token is read, leaving 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // A null token in the JSON throws rather than falling back to the default.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SocketSendAuthPayload(
                token!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marker
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    SocketSendAuthPayload::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // Reached when no token key came in. The mask stays -1, so bit 0 is set and the
            // constructor supplies FuelSdk.authToken as the token.
            return localConstructor.newInstance(token, mask0, null)
        }
    }

    /**
     * Writes token unconditionally, so the output always has exactly that one key.
     */
    override fun toJson(writer: JsonWriter, value: SocketSendAuthPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
            append("GeneratedJsonAdapter(").append("SocketSendAuth.SocketSendAuthPayload").append(')') }
}
