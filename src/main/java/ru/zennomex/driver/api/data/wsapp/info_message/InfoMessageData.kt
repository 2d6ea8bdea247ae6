package ru.zennomex.driver.api.data.wsapp.info_message

import com.google.gson.annotations.SerializedName as b_2

/**
 * Данные об информационном сообщении.
 *
 * @property header заголовок сообщения
 * @property body тело сообщения
 */
data class InfoMessageData(
    @b_2("header") val header: String,
    @b_2("body") val body: String
)
