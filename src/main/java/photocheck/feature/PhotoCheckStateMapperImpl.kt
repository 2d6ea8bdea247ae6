/*
 * Builds a PhotoCheckViewState from a Success checks state by taking the first check of each of
 * three group types: URGENT_CHECK as urgent, PHOTO_CONTROL as regular and BRAND_CONTROL as regula.
 * For each group it derives whether the check exists, whether it is an OnReviewPhotoCheck, all of
 * its photo ids, and, for an EditPhotoCheck, the ids of photos with a non-blank url. Every other
 * state maps to null.
 */
package photocheck.feature

import photocheck.ui.PhotoChecksState
import photocheck.state.PhotoCheckViewState
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.EditPhotoCheck
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.OnReviewPhotoCheck

internal class PhotoCheckStateMapperImpl : PhotoCheckStateMapper {
    /**
     * @return null if have not info about checks state
     */
    override fun map(checksState: PhotoChecksState): PhotoCheckViewState? =
        when (checksState) {
            is PhotoChecksState.Success -> {
                val checks = checksState.checks
                // firstOrNull keeps only the first check of each group type; later checks of that
                // type are ignored, and a missing group gives null.
                val urgent =
                    checks.firstOrNull { it.groupType == PhotoCheckGroupType.URGENT_CHECK }
                val regular =
                    checks.firstOrNull { it.groupType == PhotoCheckGroupType.PHOTO_CONTROL }
                val regula =
                    checks.firstOrNull { it.groupType == PhotoCheckGroupType.BRAND_CONTROL }

                val isUrgentChecksCreated = urgent != null
                val isRegularChecksCreated = regular != null
                val isRegulaChecksCreated = regula != null

                // An absent check is not an OnReviewPhotoCheck, so a missing group reads as false
                // here.
                val isUrgentChecksAtReviewWithUrl = urgent is OnReviewPhotoCheck
                val isRegularChecksAtReviewWithUrl = regular is OnReviewPhotoCheck
                val isRegulaChecksAtReviewWithUrl = regula is OnReviewPhotoCheck

                // A missing check yields an empty id list rather than null.
                val urgentChecksIds = urgent?.itemsList?.map { it.id } ?: emptyList()
                val regularChecksIds = regular?.itemsList?.map { it.id } ?: emptyList()
                val regulaChecksIds = regula?.itemsList?.map { it.id } ?: emptyList()

                // Ids with a url come only from an EditPhotoCheck, and isBlank also drops
                // whitespace-only urls: urls "a", "" and " " give just the first id.
                val urgentChecksWithUrlIds = if (urgent is EditPhotoCheck) {
                    urgent.itemsList.filter { !it.url.isBlank() }.map { it.id }
                } else {
                    emptyList()
                }

                val regularChecksWithUrlIds = if (regular is EditPhotoCheck) {
                    regular.itemsList.filter { !it.url.isBlank() }.map { it.id }
                } else {
                    emptyList()
                }
                val regulaChecksWithUrlIds = if (regula is EditPhotoCheck) {
                    regula.itemsList.filter { !it.url.isBlank() }.map { it.id }
                } else {
                    emptyList()
                }

                PhotoCheckViewState(
                    isUrgentChecksCreated = isUrgentChecksCreated,
                    isRegularChecksCreated = isRegularChecksCreated,
                    isRegulaChecksCreated = isRegulaChecksCreated,
                    isUrgentChecksAtReviewWithUrl = isUrgentChecksAtReviewWithUrl,
                    isRegularChecksAtReviewWithUrl = isRegularChecksAtReviewWithUrl,
                    isRegulaChecksAtReviewWithUrl = isRegulaChecksAtReviewWithUrl,
                    urgentChecksIds = urgentChecksIds,
                    regularChecksIds = regularChecksIds,
                    regulaChecksIds = regulaChecksIds,
                    urgentChecksWithUrlIds = urgentChecksWithUrlIds,
                    regularChecksWithUrlIds = regularChecksWithUrlIds,
                    regulaChecksWithUrlIds = regulaChecksWithUrlIds
                )
            }
            else -> null
        }
}
