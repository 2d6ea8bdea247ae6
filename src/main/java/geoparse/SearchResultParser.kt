package geoparse

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import ru.zennomex.driver.domain.geo.impl.entity.RawSearchResult

/**
 * Reads the geo search answer's items: an item with coordinates is an address, any other a
 * suggestion (SwitchedFunction kind 6).
 */
object SearchResultParser {

    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(RawSearchResult::class.java, JsonDeserializer { json, _, context ->
            val type = if (json.isJsonObject && json.asJsonObject.has("latitude")) {
                RawSearchResult.Address::class.java
            } else {
                RawSearchResult.Suggest::class.java
            }
            context.deserialize<RawSearchResult>(json, type)
        })
        .create()
}
