/*
 * Like OnReviewPhotoCheck it adds no fields, so only its type tells a when which state it is.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation

import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType

data class ResultPhotoCheck(
    override val groupType: PhotoCheckGroupType,
    override val subtitle: String,
    override val itemsList: List<ShowPhotoModel>,
): PhotoCheckState(groupType, subtitle, itemsList)
