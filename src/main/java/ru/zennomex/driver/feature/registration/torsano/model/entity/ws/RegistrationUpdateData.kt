/*
 * Gson payload mapping the JSON key messages_list_check_sum to checkSum.
 */
package ru.zennomex.driver.feature.registration.torsano.model.entity.ws

import com.google.gson.annotations.SerializedName as b_2

class RegistrationUpdateData(
    @b_2("messages_list_check_sum") val checkSum: String
)
