package api.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to null, so any subset may be given.
 */
data class DialogData(
    @field:JsonFieldName("title") val title: String? = null,
    @field:JsonFieldName("subtitle") val subtitle: String? = null,
    @field:JsonFieldName("button_title") val buttonTitle: String? = null,
    @field:JsonFieldName("url") val url: String? = null
)
