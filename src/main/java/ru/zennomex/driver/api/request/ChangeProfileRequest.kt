package ru.zennomex.driver.api.request

import json.JsonFieldName

/**
 * idCar is nullable, so a profile change may carry no car.
 */
data class ChangeProfileRequest(
    @JsonFieldName("id_driver")
    val idDriver: String,
    @JsonFieldName("id_car")
    val idCar: String?
)
