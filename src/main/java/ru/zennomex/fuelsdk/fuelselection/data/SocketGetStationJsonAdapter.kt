/*
 * Reads and writes SocketGetStation as a JSON object with action and payload. Because action has a
 * constructor default, fromJson records in mask0 whether action was read. When it was, the
 * ordinary constructor is called. Otherwise a constructor found by reflection receives the mask
 * and fills in the default. payload has no default, so it must be present in both paths.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SocketGetStationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocketGetStation>() {

  private val options: JsonReader.Options = JsonReader.Options.of("action", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val socketGetStationPayloadAdapter: JsonAdapter<SocketGetStation.SocketGetStationPayload>
      = moshi.adapter(SocketGetStation.SocketGetStationPayload::class.java, emptySet(), "payload")

  /**
   * Caches the reflective constructor after its first lookup. Volatile makes a stored value
   * visible to other threads; a race between threads can at worst repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SocketGetStation>? = null

  override fun fromJson(reader: JsonReader): SocketGetStation {
    var action: String? = null
    var payload: SocketGetStation.SocketGetStationPayload? = null
    // Every bit starts set, and bit 0 stands for action. For example, {"payload":{...}} leaves -1
    // and takes the reflective path, while {"action":"x","payload":{...}} clears bit 0 to
    // 0xfffffffe and takes the direct path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> payload = socketGetStationPayloadAdapter.fromJson(reader) ?:
            throw unexpectedNull("payload", "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The cast of action cannot fail here, because bit 0 is cleared only after a non-null value
    // has been assigned.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are non-null, call the constructor directly.
      @Suppress("UNCHECKED_CAST")
      SocketGetStation(
          action = action as String,
          payload = payload ?: throw missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SocketGetStation::class.java.getDeclaredConstructor(String::class.java,
              SocketGetStation.SocketGetStationPayload::class.java, Int::class.javaPrimitiveType,
              DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // action is null here and bit 0 is still set, so the constructor substitutes "get_station".
      // The trailing null fills the marker slot.
      localConstructor.newInstance(
          action,
          payload ?: throw missingProperty("payload", "payload", reader),
          mask0,
          null
      )
    }
  }

  /**
   * action is always written, even when it equals the default.
   */
  override fun toJson(writer: JsonWriter, value: SocketGetStation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("payload")
    socketGetStationPayloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SocketGetStation)"
}
