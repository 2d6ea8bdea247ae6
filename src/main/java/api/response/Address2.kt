/*
 * Holds one destination address read from a JSON response, with Gson mapping each snake_case key
 * onto a property through its field annotation; coordinates stay as strings and are never parsed
 * here.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class Address2(
    @field:SerializedName("destination_hash_id") val hashId: String?,
    @field:SerializedName("completed") val completed: Boolean?,
    @field:SerializedName("latitude") val latitude: String? = null,
    @field:SerializedName("longitude") val longitude: String? = null,
    @field:SerializedName("address_text") val addressText: String? = null,
    @field:SerializedName("address_type") val addressType: Int = 0,
    @field:SerializedName("address_type_text") val addressTypeText: String? = null,
    @field:SerializedName("address_comment") val addressComment: String? = null,
    @field:SerializedName("address_source") val addressSource: Int = 0
) {
    /**
     * Replaces the generated text with every property in declaration order, labelled Address
     * rather than the class name.
     */
    override fun toString(): String =
        "Address(hashId=$hashId, completed=$completed, latitude=$latitude, longitude=$longitude, " +
            "addressText=$addressText, addressType=$addressType, addressTypeText=$addressTypeText, " +
            "addressComment=$addressComment, addressSource=$addressSource)"
}
