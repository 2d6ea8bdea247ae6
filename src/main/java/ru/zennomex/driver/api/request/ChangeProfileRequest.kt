/*
 * Request body with a required driver id and a nullable car id, both under snake_case JSON keys.
 */
package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName

data class ChangeProfileRequest(
    @SerializedName("id_driver")
    val idDriver: String,
    @SerializedName("id_car")
    val idCar: String?
)
