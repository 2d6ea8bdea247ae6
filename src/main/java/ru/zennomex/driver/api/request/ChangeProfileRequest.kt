package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * idCar is nullable, so a profile change may carry no car.
 */
data class ChangeProfileRequest(
    @JsonFieldName("id_driver")
    val idDriver: String,
    @JsonFieldName("id_car")
    val idCar: String?
)
