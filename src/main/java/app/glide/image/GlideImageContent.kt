/*
 * Content lambda that renders the captured image settings through MathUtils.loadGlideImage. On
 * each call it either skips its group or, when a model is present, forwards the stored alignment,
 * scale, quality, description, colour filter and alpha with a changed mask rebuilt from the
 * captured flags.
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
class GlideImageContent(
    val model: Any?,
    val alignment: Alignment?,
    val contentScale: ContentScale?,
    val filterQuality: FilterQuality?,
    val contentDescription: String?,
    val colorFilter: ColorFilter?,
    val alpha: Float,
    val flags: Int
) : Lambda<Unit>(4), Function4<GlideImageScope, GlideImageState, Composer, Int, Unit> {
    override fun invoke(receiver: GlideImageScope, glideImageState: GlideImageState, composer: Composer, changed: Int) {
        // Skipping happens only when changed masked with 0x281 equals exactly 0x80 and the
        // composer allows skipping; any other bit pattern runs the body.
        if ((changed and 0x281 xor 0x80) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null model emits nothing.
            model?.let {
                // changed2 masks flags and its right shifts by 3, 6 and 9, always adding 0x8;
                // flags of 0 give exactly 0x8.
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

}
