/*
 * Sealed base holding group type, subtitle and items; subclasses override these open properties
 * and forward them here.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation

import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType

sealed class PhotoCheckState(
    open val groupType: PhotoCheckGroupType,
    open val subtitle: String,
    open val itemsList: List<ShowPhotoModel>,
)
