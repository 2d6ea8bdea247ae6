/*
 * Extends PhotoCheckState with currentCount, maxCount and hasDeadline; the three shared fields are
 * overridden and passed to the base constructor.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation

import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType

data class EditPhotoCheck(
    override val groupType: PhotoCheckGroupType,
    override val subtitle: String,
    override val itemsList: List<ShowPhotoModel>,
    val currentCount: Int,
    val maxCount: Int,
    val hasDeadline: Boolean
) : PhotoCheckState(groupType, subtitle, itemsList)
