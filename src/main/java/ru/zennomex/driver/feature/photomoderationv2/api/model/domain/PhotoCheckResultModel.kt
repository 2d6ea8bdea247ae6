package ru.zennomex.driver.feature.photomoderationv2.api.model.domain

/**
 * url is nullable, so a result may come without a link.
 */
data class PhotoCheckResultModel(
    val id: String,
    val status: PhotoCheckStatus,
    /**
     * Сообщение с описанием полученного результата
     */
    val message: String,
    val url: String?
)
