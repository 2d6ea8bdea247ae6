/*
 * Payment methods read by Gson from response JSON; each title repeats its serialized string.
 */
package ru.zennomex.driver.api.v1.model.response

import com.google.gson.annotations.SerializedName as b_2

enum class ResponsePaymentMethod(val title: String) {
    @b_2("cash") CASH("cash"),
    @b_2("card") CARD("card"),
    @b_2("corporate") CORPORATE("corporate"),
    @b_2("bonus") BONUS("bonus");
}
