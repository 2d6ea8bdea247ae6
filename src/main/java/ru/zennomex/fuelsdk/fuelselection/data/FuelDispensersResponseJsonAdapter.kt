/*
 * Converts FuelDispensersResponse to and from a JSON object with the keys id, status, location and
 * fuel_dispensers. Reading stores each key in a nullable local through delegate adapters obtained
 * from Moshi once, at construction. Unknown keys are skipped, and the object is built only after
 * the closing brace, so a key that never appeared throws there. Writing always emits all four keys
 * in a fixed order.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.zennomex.fuelsdk.stations.data.LocationResponse

class FuelDispensersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelDispensersResponse>() {

  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson rely on it: 0 id, 1 status, 2 location, 3 fuel_dispensers. Reordering the list
   * without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "location",
      "fuel_dispensers")

  /**
   * A single String adapter serves both id and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val locationAdapter: JsonAdapter<LocationResponse> =
      moshi.adapter(LocationResponse::class.java, emptySet(), "location")

  /**
   * The element type is built with Types.newParameterizedType so that Moshi resolves an adapter
   * for List of FuelDispenserResponse rather than for a raw list.
   */
  private val listAdapter: JsonAdapter<List<FuelDispenserResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FuelDispenserResponse::class.java),
      emptySet(), "dispensersResponse")

  override fun fromJson(reader: JsonReader): FuelDispensersResponse {
    var id: String? = null
    var status: String? = null
    var location: LocationResponse? = null
    var dispensersResponse: List<FuelDispenserResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any of the four keys throws unexpectedNull at once. If a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> status = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        2 -> location = locationAdapter.fromJson(reader) ?:
            throw unexpectedNull("location", "location", reader)
        3 -> dispensersResponse = listAdapter.fromJson(reader) ?:
            throw unexpectedNull("dispensersResponse", "fuel_dispensers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader stays positioned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absence check is needed only for keys that never appeared, because explicit nulls were
    // already rejected inside the loop.
    return FuelDispensersResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        location = location ?: throw missingProperty("location", "location", reader),
        dispensersResponse = dispensersResponse ?: throw missingProperty("dispensersResponse",
            "fuel_dispensers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FuelDispensersResponse?) {
    // A null value is rejected here, so callers that need nullable output must use the nullSafe()
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.name("fuel_dispensers")
    listAdapter.toJson(writer, value.dispensersResponse)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FuelDispensersResponse)"
}
