/*
 * Converts PriceValueResponse to and from a JSON object with a required "value" Long and an
 * optional "currency" string. fromJson scans the keys into nullable locals and records in mask0
 * whether currency appeared. With currency present it calls the primary constructor. Otherwise it
 * calls the Kotlin default-arguments constructor by reflection, which fills in the declared
 * default, and caches that constructor in constructorRef. A missing or null value, or a null
 * currency, throws a JsonDataException.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class PriceValueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceValueResponse>() {
    /**
     * Volatile publishes the looked-up constructor across threads; concurrent first calls only
     * repeat the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PriceValueResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("value", "currency")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "currency")

    override fun fromJson(reader: JsonReader): PriceValueResponse? {
        var value: Long? = null
        var currency: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // value has no default, so it takes no mask bit and is checked for absence in
                    // both branches below.
                    value = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    // A JSON null is an error even though currency has a default; only omitting
                    // the key uses the default.
                    currency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currency", "currency", reader)
                    // currency is the second parameter, so bit 1 (value 2) is cleared: -1 and not
                    // 2 gives -3.
                    mask0 = mask0 and 2.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means currency was read, so the cast holds and no reflection is needed;
        // {"value":5000,"currency":"RUB_PENNY"} takes this path.
        if (mask0 == -3) {
            return PriceValueResponse(
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                currency = currency as String
            )
        } else {
            // Missing values are filled in by the Kotlin default-arguments constructor
            val localConstructor: Constructor<PriceValueResponse> = this.constructorRef
                    ?: PriceValueResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Arguments follow the synthetic signature (long, String, int mask, marker). When
            // currency is absent it is null and mask0 = -1 keeps bit 1 set, so the constructor
            // substitutes the default; {"value":5000} yields currency "RUB_PENNY".
            return localConstructor.newInstance(
                value ?: throw Util.missingProperty("value__", "value", reader),
                currency,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PriceValueResponse?) {
        // Null values are rejected; use nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        longAdapter.toJson(writer, value.value)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PriceValueResponse").append(')') }
}
