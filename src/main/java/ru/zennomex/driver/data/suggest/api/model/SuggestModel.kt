/*
 * Sealed hierarchy of suggestions in which each subclass fixes its own SuggestType and
 * SuggestPriority, so callers supply only content and, where allowed, a lifetime. timeToLive is
 * the only mutable field, so holders can change it after creation.
 */
package ru.zennomex.driver.data.suggest.api.model

/**
 * Модели подсказок с приоритетом [priority] и сроком жизни [timeToLive].
 */
sealed class SuggestModel(
    open val title: String,
    open val message: String,
    var timeToLive: Long,
    val type: SuggestType,
    val priority: SuggestPriority
) {
    companion object {
        /**
         * Sentinel lifetime for a suggestion that never expires; NotLicenseSupplySuggest always
         * uses it.
         */
        const val INFINITE_TTL = -1L
        /**
         * Zero-valued lifetime sentinel, kept distinct from INFINITE_TTL (-1).
         */
        const val EXPIRED_TTL = 0L
    }

    class GeoMinimalSuggest(
        val targetLatitude: Double,
        val targetLongitude: Double,
        val address: String,
        val geominZoneId: Long,
        val geominId: Long,
        title: String,
        message: String,
        timeToLive: Long
    ) : SuggestModel(
        title = title,
        message = message,
        timeToLive = timeToLive,
        type = SuggestType.GEO_MINIMAL_SUGGEST,
        priority = SuggestPriority.MEDIUM
    )

    class NotLicenseSupplySuggest(
        val descriptionTitle: String,
        val descriptionUrl: String,
        val actionTitle: String,
        val actionUrl: String,
        title: String,
        message: String
    ) : SuggestModel(
        title = title,
        message = message,
        timeToLive = INFINITE_TTL,
        type = SuggestType.NOT_LICENSE_SUPPLY,
        priority = SuggestPriority.MEDIUM
    )

    /**
     * Carries HIGH priority, the largest value, unlike the two MEDIUM subclasses.
     */
    class PhotoCheckSuggest(
        val id: String,
        title: String,
        message: String,
        timeToLive: Long
    ) : SuggestModel(
        title = title,
        message = message,
        timeToLive = timeToLive,
        type = SuggestType.PHOTO_CHECK_SUGGEST,
        priority = SuggestPriority.HIGH
    )
}
