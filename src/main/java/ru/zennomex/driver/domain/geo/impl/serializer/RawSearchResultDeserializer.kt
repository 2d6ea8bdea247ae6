/*
 * Turns a JSON object into a RawSearchResult subtype by reading its "address_type" field, then
 * parsing the whole object as the matching subtype.
 */
package ru.zennomex.driver.domain.geo.impl.serializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

import ru.zennomex.driver.domain.geo.impl.entity.RawSearchResult
import ru.zennomex.driver.domain.geo.impl.entity.SearchResultType

/**
 * @see RawSearchResult
 */
internal class RawSearchResultDeserializer : JsonDeserializer<RawSearchResult> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RawSearchResult {
        // A new default Gson parses without the adapters registered on the calling Gson.
        val gson = Gson()
        // A missing or null "address_type" gives null here, which is raised as
        // JsonSyntaxException.
        val type = gson.fromJson(json.asJsonObject.get("address_type"), SearchResultType::class.java)
            ?: throw JsonSyntaxException("failed to parse address type")

        // With no else branch, a new SearchResultType value needs a subtype mapping here before it
        // compiles.
        return when (type) {
            SearchResultType.Address -> gson.fromJson(json, RawSearchResult.Address::class.java)
            SearchResultType.Suggest -> gson.fromJson(json, RawSearchResult.Suggest::class.java)
        }
    }
}
