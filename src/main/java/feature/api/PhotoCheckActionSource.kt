/*
 * Supplies photo check actions as o_2 of Optional, so an item may carry no PhotoCheckActionModel.
 */
package feature.api

import app.common.Optional
import lj.o_2
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel

interface PhotoCheckActionSource {
    fun getPhotoCheckActions(): o_2<Optional<PhotoCheckActionModel>>
}
