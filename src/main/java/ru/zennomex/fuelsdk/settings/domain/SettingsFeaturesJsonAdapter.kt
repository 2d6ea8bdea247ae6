/*
 * Converts SettingsFeatures to and from JSON while keeping the Kotlin defaults for keys that are
 * absent. fromJson records each key it reads by clearing one bit in a mask. If all three keys were
 * read, it calls the normal constructor. Otherwise it calls the synthetic defaults constructor,
 * found by reflection and cached, which substitutes the declared default for every parameter whose
 * bit is still set. toJson always writes all three flags.
 */
package ru.zennomex.fuelsdk.settings.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class SettingsFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsFeatures>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("fuelStations", "washStations", "washerFluidStations")

    /**
     * One primitive Boolean adapter is shared by all three flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "fuelStations"
    )

    @Volatile
    private var constructorRef: Constructor<SettingsFeatures>? = null

    override fun fromJson(reader: JsonReader): SettingsFeatures {
        // These false values are placeholders only. The defaults constructor ignores a parameter
        // whose mask bit is still set.
        var fuelStations: Boolean? = false
        var washStations: Boolean? = false
        var washerFluidStations: Boolean? = false
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fuelStations = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fuelStations", "fuelStations", reader
                    )
                    // Bit 0 is fuelStations, bit 1 washStations and bit 2 washerFluidStations.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    washStations = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "washStations", "washStations", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    washerFluidStations = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "washerFluidStations", "washerFluidStations", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 2 from -1 gives -8, so this branch runs only when every key was
        // present. Keys read twice still clear the same bit.
        return if (mask0 == -8) {
            SettingsFeatures(
                fuelStations = fuelStations!!,
                washStations = washStations!!,
                washerFluidStations = washerFluidStations!!
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<SettingsFeatures> =
                this.constructorRef ?: SettingsFeatures::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: for {"washStations":true} the mask is -1 and 0xfffffffd, which is -3. Bits
            // 0 and 2 stay set, so fuelStations becomes true and washerFluidStations becomes false
            // from the defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                fuelStations, washStations, washerFluidStations,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SettingsFeatures?) {
        // Null throws unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Default values are written explicitly, so the output always contains all three keys.
        writer.name("fuelStations")
        booleanAdapter.toJson(writer, value_.fuelStations)
        writer.name("washStations")
        booleanAdapter.toJson(writer, value_.washStations)
        writer.name("washerFluidStations")
        booleanAdapter.toJson(writer, value_.washerFluidStations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SettingsFeatures)"
}
