/*
 * A titled order coefficient whose value is 1.0 when it is built without one.
 */
package ru.zennomex.driver.api.v1.model.response

import com.google.gson.annotations.SerializedName as b_2

data class OrderCoefficient(
    @b_2("title") val title: String? = null,
    @b_2("value") val value: Float = 1.0f
)
