/*
 * Reads and writes the order figures block, which holds the ordered volume and price and the final
 * volume and total sum, each an optional nested object. Two adapters cover the four fields, one
 * for FuelValueResponse and one for PriceValueResponse, and each is reused for both the ordered
 * value and the total value. Parsing collects known keys in any order, skips the rest, and builds
 * the object after endObject with every field nullable.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.zennomex.fuelsdk.stations.data.PriceValueResponse
import ru.zennomex.fuelsdk.userprofile.data.FuelValueResponse

internal class PaymentStatusSocketResponse_PaymentPayload_MetaPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentStatusSocketResponse.PaymentPayload.MetaPayload>() {

    /**
     * Order matters: indexes 0 and 2 are volumes and 1 and 3 are prices, matching the branches in
     * fromJson.
     */
    val options = JsonReader.Options.of("order_volume", "order_price", "volume", "total_sum")

    /**
     * Despite its name, this adapter also reads and writes totalVolume under the "volume" key.
     */
    val orderVolumeAdapter = moshi.adapter<FuelValueResponse>(
        FuelValueResponse::class.java, kotlin.collections.emptySet(), "orderVolume"
    )

    /**
     * Also used for totalPrice under the "total_sum" key.
     */
    val priceValueAdapter = moshi.adapter<PriceValueResponse>(
        PriceValueResponse::class.java, kotlin.collections.emptySet(), "orderPrice"
    )

    override fun fromJson(reader: JsonReader): PaymentStatusSocketResponse.PaymentPayload.MetaPayload {
        var orderVolume: FuelValueResponse? = null
        var orderPrice: PriceValueResponse? = null
        var totalVolume: FuelValueResponse? = null
        var totalPrice: PriceValueResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderVolume = orderVolumeAdapter.fromJson(reader)
                1 -> orderPrice = priceValueAdapter.fromJson(reader)
                // The JSON key for the final volume is plain "volume", so it is matched at index
                // 2.
                2 -> totalVolume = orderVolumeAdapter.fromJson(reader)
                3 -> totalPrice = priceValueAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentStatusSocketResponse.PaymentPayload.MetaPayload(
            orderVolume,
            orderPrice,
            totalVolume,
            totalPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentStatusSocketResponse.PaymentPayload.MetaPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_volume")
        orderVolumeAdapter.toJson(writer, value.orderVolume)
        writer.name("order_price")
        priceValueAdapter.toJson(writer, value.orderPrice)
        writer.name("volume")
        orderVolumeAdapter.toJson(writer, value.totalVolume)
        writer.name("total_sum")
        priceValueAdapter.toJson(writer, value.totalPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentStatusSocketResponse.PaymentPayload.MetaPayload)"
    }
}
