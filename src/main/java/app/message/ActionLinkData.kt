/*
 * Gson-mapped action link payload whose four string fields are nullable and default to null.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

class ActionLinkData(
        @b_2("url") val url: String? = null,
        @b_2("title") val title: String? = null,
        @b_2("text") val text: String? = null,
        @b_2("actionName") val actionName: String? = null
)
