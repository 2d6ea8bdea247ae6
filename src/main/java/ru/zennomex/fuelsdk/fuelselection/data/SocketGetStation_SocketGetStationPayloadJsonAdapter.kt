/*
 * Maps SocketGetStationPayload to a JSON object with the single key station_id. Reading skips any
 * other keys and rejects an explicit null immediately; a missing key is rejected after the object
 * closes. Writing emits only station_id.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SocketGetStation_SocketGetStationPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocketGetStation.SocketGetStationPayload>() {

  private val options: JsonReader.Options = JsonReader.Options.of("station_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stationId")

  override fun fromJson(reader: JsonReader): SocketGetStation.SocketGetStationPayload {
    var stationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 only for station_id, so any other key falls to the -1 branch. If
      // station_id repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> stationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("stationId",
            "station_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} reaches this point with stationId still null and throws missingProperty
    // naming both stationId and station_id.
    return SocketGetStation.SocketGetStationPayload(
        stationId = stationId ?: throw missingProperty("stationId", "station_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SocketGetStation.SocketGetStationPayload?) {
    // Null input throws here instead of writing a JSON null; wrap the adapter in nullSafe() for
    // nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("station_id")
    stringAdapter.toJson(writer, value.stationId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SocketGetStation.SocketGetStationPayload)"
}
