/*
 * Switches one bubble between a loading animation and an image preview based on the message's
 * confirmed flag. A confirmed message hides the image, icon and inner bubble, runs the loading
 * animation and sizes the bubble to the loading view. Any other message stops the animation and
 * shows the first image in a fixed square. For driver messages it also tints the inner bubble by
 * whether that image failed. unbind stops the animation so a recycled holder does not keep
 * animating.
 */
package app.ui.bubble

import android.graphics.Point
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import app.ui.DeviceUtils
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.registration.torsano.presentation.ui.custom.BubbleView
import ru.zennomex.driver.wilhelm.design.system.component.BubbleLoadingView
import registration.extras.DocumentOwner
import registration.extras.ProcessStatus
import registration.extras.RegistrationDocument
import app.registration.chat2.TorsaNoAdapter

/**
 * ViewHolder для loading сообщения
 */
class LoadingBubbleViewHolder(
        val view: View,
        val itemClickListener: TorsaNoAdapter.ImageListener
) : ImageBubbleViewHolder(view, itemClickListener) {

    val loadingView: BubbleLoadingView = view.findViewById(R.id.loadingView)
    /**
     * innerBubble and iconView are nullable because the inflated layout may not contain them, and
     * each use is guarded.
     */
    val innerBubble: BubbleView? = view.findViewById(R.id.innerBubble)
    val imageView: ImageView = view.findViewById(ru.alneria.sdk.R.id.image)
    val iconView: ImageView? = view.findViewById(R.id.iconImageView)

    override fun bind(registrationMessage: RegistrationDocument, isFirst: Boolean) {
        // Only an explicit true counts as confirmed; false and null both take the image branch.
        if (registrationMessage.confirmed == true) {
            innerBubble?.visibility = View.GONE
            imageView.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            iconView?.visibility = View.GONE
            // Starting only when the animation is not already running avoids restarting it when
            // the same message is bound again.
            if (loadingView.animatorSet.isRunning.not()) {
                loadingView.animatorSet.apply {
                    addListener(loadingView.animatorListener)
                    start()
                }
            }
            // Null sizes make the bubble take the loading view's measured size.
            bindBubbleLayout(
                    registrationMessage = registrationMessage, loadingView, contentWidth = null, contentHeight = null
            )
        } else {
            loadingView.stopAnimation()
            loadingView.visibility = View.GONE
            registrationMessage.images?.firstOrNull()?.let { image ->
                imageView.visibility = View.VISIBLE
                // The image and the bubble use the same square size from registration_image_size,
                // whatever the image's own dimensions are.
                val rawSize = loadingView.resources.getDimensionPixelSize(R.dimen.registration_image_size)
                val size = Point(rawSize, rawSize)
                imageView.layoutParams.width = size.x
                imageView.layoutParams.height = size.y
                bindImage(image, imageView, size.x, size.y)
                bindBubbleLayout(registrationMessage, imageView, size.x, size.y)
            }
            if (innerBubble != null) {
                innerBubble.visibility = View.VISIBLE
                if (registrationMessage.owner == DocumentOwner.DRIVER) {

                    // A FAILED status on the first image selects the error background; any other
                    // status, or no image, uses the normal client background.
                    val status = registrationMessage.images?.firstOrNull()?.status
                    if (status == ProcessStatus.FAILED) {
                        innerBubble.setColor(
                                ContextCompat.getColor(
                                        view.context,
                                        R.color.registration_bubble_image_loading_error_background
                                )
                        )
                    } else {
                        innerBubble.setColor(
                                ContextCompat.getColor(
                                        view.context,
                                        R.color.registration_bubble_client_background
                                )
                        )
                    }
                    innerBubble.setPadding(DeviceUtils.dpToPx(2))
                }
            }
        }
    }

    override fun unbind() {
        loadingView.stopAnimation()
    }
}
