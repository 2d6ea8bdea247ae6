/*
 * PhotoCheckState variant with no fields beyond group type, subtitle and item list, each passed to
 * the base.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation

import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType

data class OnReviewPhotoCheck(
    override val groupType: PhotoCheckGroupType,
    override val subtitle: String,
    override val itemsList: List<ShowPhotoModel>
): PhotoCheckState(groupType, subtitle, itemsList)
