/*
 * Converts Settings to and from JSON while keeping the Kotlin defaults for any of its seven keys
 * that are absent. The nested features object is passed to the SettingsFeatures adapter from
 * Moshi, and the six numbers share one Long adapter. Each key read clears one bit of a mask. A
 * complete object goes through the normal constructor. A partial one goes through the reflected
 * synthetic defaults constructor, cached after the first lookup, which takes the mask and fills in
 * the unset values. toJson always writes every key.
 */
package ru.zennomex.fuelsdk.settings.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {

    /**
     * The index of each name is also the mask bit that its branch clears. Adding or reordering
     * names means updating both the when branches and the expected full mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "features", "settingsUpdateIntervalSeconds",
        "apiTimeoutSeconds", "gasStationsDefaultRadiusMeters",
        "washStationsDefaultRadiusMeters", "gasStationsMaxRadiusMeters",
        "washStationsMaxRadiusMeters"
    )

    /**
     * The nested adapter applies its own defaults, so a partial features object is filled in
     * there.
     */
    private val featuresAdapter: JsonAdapter<SettingsFeatures> = moshi.adapter(
        SettingsFeatures::class.java, emptySet(), "features"
    )

    /**
     * One primitive Long adapter handles all six numeric properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "settingsUpdateIntervalSeconds"
    )

    @Volatile
    private var constructorRef: Constructor<Settings>? = null

    override fun fromJson(reader: JsonReader): Settings {
        // features starts as null, and the numbers start as 0L. Both are placeholders that the
        // defaults constructor ignores while their bits remain set.
        var features: SettingsFeatures? = null
        var settingsUpdateIntervalSeconds: Long? = 0L
        var apiTimeoutSeconds: Long? = 0L
        var gasStationsDefaultRadiusMeters: Long? = 0L
        var washStationsDefaultRadiusMeters: Long? = 0L
        var gasStationsMaxRadiusMeters: Long? = 0L
        var washStationsMaxRadiusMeters: Long? = 0L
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
                    // An explicit null throws even though the property has a default. Only an
                    // absent key falls back to the default.
                    features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "features", "features", reader
                    )
                    // Bits 0 to 6 follow the option order: features is bit 0 and
                    // washStationsMaxRadiusMeters is bit 6.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    settingsUpdateIntervalSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "settingsUpdateIntervalSeconds", "settingsUpdateIntervalSeconds",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    apiTimeoutSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "apiTimeoutSeconds", "apiTimeoutSeconds", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    gasStationsDefaultRadiusMeters = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gasStationsDefaultRadiusMeters", "gasStationsDefaultRadiusMeters", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    washStationsDefaultRadiusMeters = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "washStationsDefaultRadiusMeters", "washStationsDefaultRadiusMeters", reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    gasStationsMaxRadiusMeters = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gasStationsMaxRadiusMeters", "gasStationsMaxRadiusMeters", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    washStationsMaxRadiusMeters = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "washStationsMaxRadiusMeters", "washStationsMaxRadiusMeters", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 of -1 leaves -128, meaning all seven keys were read. Only then is
        // every local variable guaranteed to hold a real value.
        return if (mask0 == -128) {
            Settings(
                features = features as SettingsFeatures, settingsUpdateIntervalSeconds =
                settingsUpdateIntervalSeconds!!, apiTimeoutSeconds = apiTimeoutSeconds!!,
                gasStationsDefaultRadiusMeters = gasStationsDefaultRadiusMeters!!,
                washStationsDefaultRadiusMeters = washStationsDefaultRadiusMeters!!,
                gasStationsMaxRadiusMeters = gasStationsMaxRadiusMeters!!, washStationsMaxRadiusMeters =
                    washStationsMaxRadiusMeters!!
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<Settings> =
                this.constructorRef ?: Settings::class.java.getDeclaredConstructor(SettingsFeatures::class.java,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                            this.constructorRef = it
                        }
            // Example: for {"apiTimeoutSeconds":10} the mask is -1 and 0xfffffffb, which is -5.
            // Only bit 2 is cleared, so the timeout is 10 while features, the 60-second interval
            // and the radii come from the defaults.
            localConstructor.newInstance(
                features, settingsUpdateIntervalSeconds, apiTimeoutSeconds,
                gasStationsDefaultRadiusMeters, washStationsDefaultRadiusMeters,
                gasStationsMaxRadiusMeters, washStationsMaxRadiusMeters, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Settings?) {
        // Null throws unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven keys are written even when they hold default values, so output read back
        // always takes the -128 path.
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.name("settingsUpdateIntervalSeconds")
        longAdapter.toJson(writer, value_.settingsUpdateIntervalSeconds)
        writer.name("apiTimeoutSeconds")
        longAdapter.toJson(writer, value_.apiTimeoutSeconds)
        writer.name("gasStationsDefaultRadiusMeters")
        longAdapter.toJson(writer, value_.gasStationsDefaultRadiusMeters)
        writer.name("washStationsDefaultRadiusMeters")
        longAdapter.toJson(writer, value_.washStationsDefaultRadiusMeters)
        writer.name("gasStationsMaxRadiusMeters")
        longAdapter.toJson(writer, value_.gasStationsMaxRadiusMeters)
        writer.name("washStationsMaxRadiusMeters")
        longAdapter.toJson(writer, value_.washStationsMaxRadiusMeters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Settings)"
}
