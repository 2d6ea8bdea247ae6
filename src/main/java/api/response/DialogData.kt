/*
 * Carries a dialog's title, subtitle, button label and link from JSON; absent keys leave the
 * property null.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class DialogData(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subtitle") val subtitle: String? = null,
    @field:SerializedName("button_title") val buttonTitle: String? = null,
    @field:SerializedName("url") val url: String? = null
)
