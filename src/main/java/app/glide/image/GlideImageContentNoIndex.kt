/*
 * Renders the same captured settings as GlideImageContent, but takes an ImageSlot and has no skip
 * check, so every call with a non-null model reaches MathUtils.loadGlideImage.
 */
package app.glide.image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.layout2.GlideImageScope
import render.MathUtils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import layout.lazy.FilterQuality

// Content slot for the image
class GlideImageContentNoIndex(
    val model: Any?,
    val alignment: Alignment?,
    val contentScale: ContentScale?,
    val filterQuality: FilterQuality?,
    val contentDescription: String?,
    val colorFilter: ColorFilter?,
    val alpha: Float,
    val flags: Int
) : Lambda<Unit>(4),
    Function4<GlideImageScope, ImageSlot, Composer, Int, Unit> {
    override fun invoke(
        receiver: GlideImageScope,
        imageState: ImageSlot,
        composer: Composer,
        changed: Int
    ) {
        // With a null model the slot stays empty.
        model?.let {
            // changed2 uses the same shifts and masks as GlideImageContent; for example flags of
            // 0x10 give 0x10 or 0x8, which is 0x18.
            MathUtils.loadGlideImage(
                model = model,
                alignment = alignment,
                contentScale = contentScale,
                filterQuality = filterQuality,
                contentDescription = contentDescription,
                colorFilter = colorFilter,
                alpha = alpha,
                composer = composer,
                changed2 = (flags and 0x70) or 0x8 or ((flags shr 6) and 0x380) or ((flags shr 6) and 0x1c00) or ((flags shr 6) and 0xe000) or ((flags shr 9) and 0x70000) or ((flags shr 3) and 0x380000),
                changed31 = 0
            )
        }
    }
}
