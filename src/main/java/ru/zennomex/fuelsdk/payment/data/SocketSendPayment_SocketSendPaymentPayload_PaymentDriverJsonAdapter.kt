/*
 * Converts between JSON and the driver part of the payload. Its single "location" property is
 * nullable, and its reading and writing are handed to the LocationResponse adapter.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.zennomex.fuelsdk.stations.data.LocationResponse

class SocketSendPayment_SocketSendPaymentPayload_PaymentDriverJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocketSendPayment.SocketSendPaymentPayload.PaymentDriver>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val locationAdapter: JsonAdapter<LocationResponse> =
      moshi.adapter(LocationResponse::class.java, emptySet(), "location")

  override fun toString(): String =
      "GeneratedJsonAdapter(SocketSendPayment.SocketSendPaymentPayload.PaymentDriver)"

  /**
   * Unknown names are skipped, so only "location" affects the result.
   */
  override fun fromJson(reader: JsonReader): SocketSendPayment.SocketSendPaymentPayload.PaymentDriver {
    var location: LocationResponse? = null

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      val _token = reader.selectName(options)
      when (_token) {
        // Unlike the other adapters here, the result is stored without a null check. If "location"
        // is absent, the value stays null, so {} decodes to a driver with no location.
        0 -> location = locationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SocketSendPayment.SocketSendPaymentPayload.PaymentDriver(
        location = location
    )
  }

  /**
   * The "location" name is written even when value.location is null; how that null is emitted is
   * left to locationAdapter.
   */
  override
      fun toJson(writer: JsonWriter,
      value: SocketSendPayment.SocketSendPaymentPayload.PaymentDriver?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
