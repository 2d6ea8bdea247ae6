// Part of the Galvenor SDK stand-in (not served): Gson writes a CustomFields as its plain field map
// and reads that map back.
package cloud.galvenor.mobile_sdk.models.operation.adapters

import app.customfields.CustomFields
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CustomerFieldsAdapter : TypeAdapter<CustomFields>() {
    override fun write(out: JsonWriter, value: CustomFields?) {
        val fields = value?.fields
        if (fields == null) {
            out.nullValue()
            return
        }
        Gson().toJson(Gson().toJsonTree(fields), out)
    }

    override fun read(reader: JsonReader): CustomFields {
        @Suppress("UNCHECKED_CAST")
        val fields = Gson().fromJson(JsonParser.parseReader(reader), Map::class.java) as Map<String, Any?>?
        return CustomFields(fields)
    }
}
