package ru.zennomex.driver.feature.photomoderationv2.impl.model.domain

/**
 * Domain grouping kept apart from wire-level FenteNorType. BRAND_CONTROL has no counterpart
 * there.
 */
enum class PhotoCheckGroupType {
    URGENT_CHECK,
    PHOTO_CONTROL,
    BRAND_CONTROL
}
