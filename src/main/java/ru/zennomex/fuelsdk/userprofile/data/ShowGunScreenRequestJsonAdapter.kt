/*
 * Converts ShowGunScreenRequest to and from a JSON object whose only key is "show_gun_screen".
 * fromJson reads key by key until the object ends, keeps the last boolean seen for that key and
 * discards every other key with its value. The required property is checked only after endObject.
 * toJson writes exactly that one key and rejects a null request.
 */
package ru.zennomex.fuelsdk.userprofile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class ShowGunScreenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowGunScreenRequest>() {

    /**
     * The position of each name in this list is the number selectName returns, so it must match
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "show_gun_screen"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "showGunScreen"
    )

    override fun fromJson(reader: JsonReader): ShowGunScreenRequest {
        var showGunScreen: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key raises a data exception naming both the property and its
                // JSON key.
                0 -> showGunScreen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "showGunScreen", "show_gun_screen", reader
                )
                -1 -> {
                    // Unknown keys, for example "extra": [1,2], are skipped whole, nested values
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end without "show_gun_screen" throws rather than defaulting to false.
        return ShowGunScreenRequest(
            showGunScreen ?: throw Util.missingProperty(
                "showGunScreen", "show_gun_screen", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ShowGunScreenRequest?) {
        // A null request cannot be written by this adapter; a nullSafe wrapper must be used for
        // that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_gun_screen")
        booleanAdapter.toJson(writer, value.showGunScreen)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShowGunScreenRequest)"
}
