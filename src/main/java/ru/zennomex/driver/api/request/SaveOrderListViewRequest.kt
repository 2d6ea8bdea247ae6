/*
 * Request body for saving an order-list view; Gson writes each field under its own snake_case key,
 * and the three nullable fields may be null.
 */
package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName as b_2

data class SaveOrderListViewRequest(
    @b_2("idhash")
    val idHash: String,

    @b_2("type")
    val type: String,

    @b_2("distance")
    val distance: String?,

    @b_2("fix_price")
    val fixPrice: String?,

    @b_2("driver_coeff")
    val driverCoeff: String?
)
