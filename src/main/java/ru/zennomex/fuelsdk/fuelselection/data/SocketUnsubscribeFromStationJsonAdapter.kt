/*
 * Reads and writes SocketUnsubscribeFromStation, whose only field, action, has a default. fromJson
 * reads action if it is present and records that in mask0. When it is present the ordinary
 * constructor is used; otherwise a constructor found by reflection receives null plus the mask and
 * supplies the default. So {} decodes to the default action, while {"action":null} throws.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SocketUnsubscribeFromStationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocketUnsubscribeFromStation>() {

  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * Holds the reflective constructor after its first lookup so that later decodes of objects
   * without action skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<SocketUnsubscribeFromStation>? = null

  override fun fromJson(reader: JsonReader): SocketUnsubscribeFromStation {
    var action: String? = null
    // Bit 0 tracks action. It is cleared only after a non-null value has been read, so -1 at the
    // end means the key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action",
              reader)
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
    // 0xfffffffe means action was read, so it is non-null and the cast holds.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are non-null, call the constructor directly.
      @Suppress("UNCHECKED_CAST")
      SocketUnsubscribeFromStation(
          action = action as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SocketUnsubscribeFromStation::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask still has bit 0 set, which tells the constructor to use the default action. The
      // final null fills the marker parameter.
      localConstructor.newInstance(
          action,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes the action key, including when it holds the default value.
   */
  override fun toJson(writer: JsonWriter, value: SocketUnsubscribeFromStation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SocketUnsubscribeFromStation)"
}
