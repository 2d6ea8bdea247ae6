/*
 * Gson-mapped record of one order change: a field, its before and after values and descriptions,
 * all nullable strings.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

data class NetworkOrderChangeItem(
        @b_2("after") val after: String? = null,
        @b_2("before") val before: String? = null,
        @b_2("field") val field: String? = null,
        @b_2("field_description") val fieldDescription: String? = null,
        @b_2("description") val description: String? = null,
)
