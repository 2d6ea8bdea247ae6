/*
 * Lists the kinds of error presentation; each constant's Gson serialized name and its action
 * string are the same literal.
 */
package app.driver.profiles

import com.google.gson.annotations.SerializedName as b_2

enum class ErrorActionType(val action: String) {
    @b_2("none") NONE("none"),
    @b_2("toast") ERROR_TYPE_TOAST("toast"),
    @b_2("dialog") ERROR_TYPE_DIALOG("dialog"),
    @b_2("info_dialog") ERROR_TYPE_INFO_DIALOG("info_dialog"),
    @b_2("inactive_token") ERROR_TYPE_TOKEN("inactive_token")
}
