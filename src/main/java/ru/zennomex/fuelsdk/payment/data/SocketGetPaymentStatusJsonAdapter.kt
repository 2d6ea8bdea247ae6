/*
 * Converts between a JSON object and SocketGetPaymentStatus, whose only mapped property is
 * "action". fromJson walks the object's names through the options table and reads "action" with
 * the shared string adapter. A bit mask records whether "action" appeared, and the mask then picks
 * either the plain constructor or a reflective constructor that fills the missing argument from
 * its default. toJson writes the one "action" field.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocketGetPaymentStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocketGetPaymentStatus>() {
  /**
   * selectName returns an index into this list, so 0 means "action" and -1 means any other name;
   * adding a name here changes which when branch each index reaches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "action")

  /**
   * The reflective constructor is looked up on first use and then cached; if two threads race, the
   * lookup is only repeated.
   */
  @Volatile
  private var constructorRef: Constructor<SocketGetPaymentStatus>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SocketGetPaymentStatus)"

  override fun fromJson(reader: JsonReader): SocketGetPaymentStatus {
    var action: String? = null
    // Bit 0 is cleared once "action" has been read; otherwise the default value is used.
    var mask0 = -1

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      val _token = reader.selectName(options)
      when (_token) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
              "action", reader)
          // Starting from -1 (all bits set), clearing bit 0 gives -2, the value tested after the
          // loop. If "action" appears twice, the later value overwrites the earlier one.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"action":"status"} leaves mask0 at -2, so the ordinary constructor receives
    // "status".
    if (mask0 == -2) {
      return SocketGetPaymentStatus(
          action = action as String
      )
    } else {
      // Reached with mask0 still -1 when "action" never appeared. action is passed as null, and
      // the set bit 0 makes the default-argument constructor use its own default for that
      // parameter.
      val localConstructor: Constructor<SocketGetPaymentStatus> = this.constructorRef
          ?: SocketGetPaymentStatus::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          action,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SocketGetPaymentStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.endObject()
  }
}
