/*
 * Reads and writes SettingsResponse as a JSON object with a single "sdk" key, and hands the nested
 * value to Moshi's Settings adapter. fromJson records in a bitmask whether "sdk" appeared. If it
 * did, fromJson calls the primary constructor directly. If not, it calls the Kotlin
 * default-arguments constructor by reflection so that the declared Settings() default applies.
 * That reflective constructor is looked up once and cached for later calls.
 */
package ru.zennomex.fuelsdk.settings.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class SettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsResponse>() {
    /**
     * Holds the cached default-arguments constructor; volatile makes a lookup done on one thread
     * visible to others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SettingsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("sdk")

    private val settingsAdapter: JsonAdapter<Settings> = moshi.adapter<Settings>(Settings::class.java,
            emptySet(), "sdk")

    public override fun fromJson(reader: JsonReader): SettingsResponse? {
        var sdk: Settings? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "sdk" throws instead of using the default; only an
                    // absent key gets the default.
                    sdk = settingsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sdk", "sdk", reader)
                    // Clears bit 0, so mask0 goes from -1 to -2; a repeated "sdk" key overwrites
                    // sdk and leaves mask0 at -2.
                    mask0 = mask0 and 1.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means sdk was read, so it is non-null here and the plain constructor is enough.
        if (mask0 == -2) {
            return SettingsResponse(
                sdk = sdk as Settings
            )
        } else {
            // Missing values are filled in by the Kotlin default-arguments constructor
            val localConstructor: Constructor<SettingsResponse> = this.constructorRef
                    ?: SettingsResponse::class.java.getDeclaredConstructor(Settings::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Passes sdk (null when absent), mask0 = -1 so the synthetic constructor substitutes
            // Settings(), and null for the marker.
            return localConstructor.newInstance(
                sdk,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: SettingsResponse?) {
        // Writing null is rejected; callers that need nulls must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdk")
        settingsAdapter.toJson(writer, value.sdk)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SettingsResponse").append(')') }
}
