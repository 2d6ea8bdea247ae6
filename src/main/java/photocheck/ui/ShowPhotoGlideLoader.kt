package photocheck.ui

import c8.b_2
import com.bumptech.glide.h_2
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

/**
 * Unlike DefaultGlideLoader, each instance is bound to one ShowPhotoModel's imageSignature.
 */
class ShowPhotoGlideLoader(private val model: ShowPhotoModel) : (h_2<*>) -> Unit {
    override fun invoke(load: h_2<*>) {
        load.j()
        load.F(b_2(model.imageSignature))
    }
}
