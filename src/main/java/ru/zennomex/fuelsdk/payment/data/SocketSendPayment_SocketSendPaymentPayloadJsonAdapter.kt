/*
 * Converts between JSON and the payload of the create_order message, passing the "order" and
 * "driver" objects to adapters obtained from the Moshi instance. Neither property has a default,
 * so no mask or reflective constructor is needed. fromJson collects both values while skipping
 * unknown names, then calls the constructor directly and fails if either value is missing. toJson
 * writes order, then driver.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocketSendPayment_SocketSendPaymentPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocketSendPayment.SocketSendPaymentPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order", "driver")

  private val orderAdapter: JsonAdapter<SocketSendPayment.SocketSendPaymentPayload.PaymentOrder> =
      moshi.adapter(SocketSendPayment.SocketSendPaymentPayload.PaymentOrder::class.java,
      emptySet(), "order")

  private val driverAdapter: JsonAdapter<SocketSendPayment.SocketSendPaymentPayload.PaymentDriver> =
      moshi.adapter(SocketSendPayment.SocketSendPaymentPayload.PaymentDriver::class.java,
      emptySet(), "driver")

  override fun toString(): String =
      "GeneratedJsonAdapter(SocketSendPayment.SocketSendPaymentPayload)"

  override fun fromJson(reader: JsonReader): SocketSendPayment.SocketSendPaymentPayload {
    var order: SocketSendPayment.SocketSendPaymentPayload.PaymentOrder? = null
    var driver: SocketSendPayment.SocketSendPaymentPayload.PaymentDriver? = null

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      val _token = reader.selectName(options)
      when (_token) {
        // A JSON null for either key throws at once rather than counting as absent; if a key
        // repeats, the last value is kept.
        0 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        1 -> driver = driverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver",
            "driver", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so an object lacking both names fails on
    // "order" first.
    return SocketSendPayment.SocketSendPaymentPayload(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader)
    )
  }

  /**
   * Output field order follows these calls, not the order in which the keys were read.
   */
  override fun toJson(writer: JsonWriter, value: SocketSendPayment.SocketSendPaymentPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderAdapter.toJson(writer, value.order)
    writer.name("driver")
    driverAdapter.toJson(writer, value.driver)
    writer.endObject()
  }
}
