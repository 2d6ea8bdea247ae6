/*
 * Holds an optional map of named values of any type, serialized with a custom Gson adapter, and
 * can turn that map into a typed object through a JSON round trip.
 */
package app.customfields

import app.sdk.getOrRecover as handleFailure
import cloud.galvenor.mobile_sdk.models.operation.adapters.CustomerFieldsAdapter
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CustomerFieldsAdapter::class)
class CustomFields(val fields: Map<String, Any?>? = null) {
    /**
     * Duplicate keys keep the last value, as toMap does.
     */
    constructor(vararg pairs: Pair<String, Any?>) : this(pairs.toMap())

    // Pairs without a key are skipped
    constructor(vararg pairs: androidx.core.util.Pair<String?, Any?>) : this(
        *pairs.mapNotNull { pair ->
            pair.first?.let {
                it to pair.second
            }
        }.toTypedArray()
    )

    /**
     * Any failure while writing or reading the JSON goes to handleFailure, whose block gives null;
     * a null map also ends as null, since Gson reads "null" back as null.
     */
    fun <T> convertTo(classOfT: Class<T>): T? {
        return runCatching {
            val gson = Gson()
            gson.fromJson(gson.toJson(fields), classOfT)
        }.handleFailure { null }
    }

    override fun toString(): String = "CustomFields(fields=$fields)"
}
