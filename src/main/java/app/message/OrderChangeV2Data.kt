/*
 * Gson-mapped order change prompt with text, a field name and an avoidable flag, all nullable.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

data class OrderChangeV2Data(
        @b_2("title") val title: String? = null,
        @b_2("subtitle") val subtitle: String? = null,
        @b_2("field_name") val fieldName: String? = null,
        @b_2("is_avoidable") val isAvoidable: Boolean? = null
)
