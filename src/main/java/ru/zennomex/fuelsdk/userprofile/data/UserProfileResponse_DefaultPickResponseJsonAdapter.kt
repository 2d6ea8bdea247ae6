/*
 * Converts UserProfileResponse.DefaultPickResponse to and from a JSON object with a string "type"
 * and an integer "index". fromJson accepts the two keys in either order, keeps the last value of
 * each, ignores any other key, and requires both once the object has ended. toJson writes "type"
 * then "index".
 */
package ru.zennomex.fuelsdk.userprofile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class UserProfileResponse_DefaultPickResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponse.DefaultPickResponse>() {

    /**
     * "type" maps to 0 and "index" to 1 in selectName, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "index"
    )

    /**
     * The JSON key "type" is stored as the property fuelSelectionType, so error messages name
     * both.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fuelSelectionType"
    )

    /**
     * Decodes the index as a primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "index"
    )

    override fun fromJson(reader: JsonReader): UserProfileResponse.DefaultPickResponse {
        var fuelSelectionType: String? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fuelSelectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fuelSelectionType", "type", reader
                    )
                }
                1 -> {
                    // A JSON null index is refused, as Int here is non-nullable.
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "index", "index", reader
                    )
                }
                -1 -> {
                    // Unmatched keys leave their name unconsumed, so both name and value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"type": "x"} with no index, the type check passes and the index check throws.
        return UserProfileResponse.DefaultPickResponse(
            fuelSelectionType ?: throw Util.missingProperty("fuelSelectionType", "type", reader),
            index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProfileResponse.DefaultPickResponse?) {
        // Null cannot be written directly; callers needing it must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.fuelSelectionType)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileResponse.DefaultPickResponse)"
}
