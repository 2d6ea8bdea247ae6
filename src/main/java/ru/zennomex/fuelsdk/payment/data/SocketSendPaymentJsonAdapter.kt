/*
 * Converts between JSON and SocketSendPayment. fromJson reads "action" with a string adapter and
 * "payload" with the nested payload adapter, skipping all other names. It tracks in a bit mask
 * whether "action" appeared, so that an absent action falls back to the "create_order" default
 * through a reflective constructor. payload is required on both paths. toJson writes action
 * followed by payload.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocketSendPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocketSendPayment>() {
  /**
   * selectName maps "action" to 0 and "payload" to 1; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val payloadAdapter: JsonAdapter<SocketSendPayment.SocketSendPaymentPayload> =
      moshi.adapter(SocketSendPayment.SocketSendPaymentPayload::class.java, emptySet(), "payload")

  /**
   * Looked up once and then cached; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SocketSendPayment>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SocketSendPayment)"

  override fun fromJson(reader: JsonReader): SocketSendPayment {
    var action: String? = null
    var payload: SocketSendPayment.SocketSendPaymentPayload? = null
    // Bit 0 is cleared once "action" has been read; otherwise the default value is used.
    var mask0 = -1

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      val _token = reader.selectName(options)
      when (_token) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
              "action", reader)
          // -1 and ~1 = -2, so mask0 equals -2 after the loop exactly when "action" was read at
          // least once.
          mask0 = mask0 and 1.inv()
        }
        // payload gets no mask bit because it has no default. A JSON null throws here, while an
        // absent key is caught after the loop.
        1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present uses the ordinary constructor. Example: {"action":"x","payload":{...}}
    // gives mask0 -2 and keeps "x" instead of the default.
    if (mask0 == -2) {
      return SocketSendPayment(
          action = action as String,
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reached with mask0 -1 when "action" is missing. action is then null, and the constructor,
      // seeing bit 0 set, substitutes "create_order"; a missing payload still throws before the
      // call.
      val localConstructor: Constructor<SocketSendPayment> = this.constructorRef
          ?: SocketSendPayment::class.java.getDeclaredConstructor(String::class.java,
          SocketSendPayment.SocketSendPaymentPayload::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          action,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SocketSendPayment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
