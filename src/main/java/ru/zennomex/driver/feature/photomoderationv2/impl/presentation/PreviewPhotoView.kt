/*
 * Builds a photo preview tile from an inflated layout and styles its parts in code. The
 * constructor reads one corner radius and uses it on two layers. The preview image gets a rounded
 * filled background and clips to its outline. A dark-to-transparent gradient overlay is rounded
 * only on its top corners. The public child views are left for callers to fill and toggle, and
 * setPreviewTransitionName marks only the preview image for shared-element transitions.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.drawable.CornerDrawable
import photocheck.PhotoPreviewListener
import ru.zennomex.driver.R

internal class PreviewPhotoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    val previewImageView: ImageView
    val deleteImageView: ImageView
    val gradientView: View
    val progressBar: ProgressBar
    val plusImageView: ImageView
    val sidePreviewImageView: ImageView
    var clickListener: PhotoPreviewListener? = null

    init {
        // See photomoderationv2_view_preview_photo.xml
        val radius = resources.getDimensionPixelOffset(R.dimen.wilhelm_dialog_radius_level_1).toFloat()
        // The layout must be inflated into this frame before the findViewById calls below, or they
        // would find nothing.
        inflate(context, R.layout.photomoderationv2_view_preview_photo, this)
        previewImageView = findViewById(R.id.previewImageView)
        deleteImageView = findViewById(R.id.deleteImageView)
        gradientView = findViewById(R.id.gradientView)
        progressBar = findViewById(R.id.progressBar)
        plusImageView = findViewById(R.id.plusImageView)
        sidePreviewImageView = findViewById(R.id.sidePreviewImageView)
        run {
            // previewImageView
            previewImageView.clipToOutline = true
            previewImageView.background = CornerDrawable().apply {
                setCornerRadius(radius.toInt())
                setFillColor(ContextCompat.getColor(context, R.color.wilhelm_buttons_secondary))
            }
        }
        run {
            // gradientView
            gradientView.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.wilhelm_bg_semi_transparent_dark),
                    Color.TRANSPARENT
                )
            ).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top two corners are rounded.
                cornerRadii = floatArrayOf(
                    radius, radius,
                    radius, radius,
                    0f, 0f,
                    0f, 0f
                )

                // setColors with offsets exists only from API 29. Below that, the two-colour
                // gradient from the constructor stays. From API 29, the middle colour sits at 84%
                // of the height, so on a 100 px tall view it falls at 84 px before fading to
                // transparent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setColors(
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.wilhelm_bg_semi_transparent_dark),
                            ContextCompat.getColor(context, R.color.photomoderationv2_image_gradient_point),
                            Color.TRANSPARENT
                        ),
                        floatArrayOf(
                            0.0f,
                            0.84f,
                            1.0f
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the inner preview image gets the name, so a shared-element transition moves that image
     * and not the whole frame with its overlays.
     */
    fun setPreviewTransitionName(name: String) {
        ViewCompat.setTransitionName(previewImageView, name)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
