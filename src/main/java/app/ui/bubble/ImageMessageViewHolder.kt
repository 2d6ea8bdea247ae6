/*
 * Sizes and loads the first image of a message, scaling it down when it would be wider than the
 * screen width minus 84dp. Messages without images bind nothing.
 */
package app.ui.bubble

import android.graphics.Point
import android.view.View
import android.widget.ImageView
import app.ui.DeviceUtils
import registration.extras.RegistrationDocument
import app.registration.chat2.TorsaNoAdapter

/**
 * ViewHolder для image сообщения
 */
class ImageMessageViewHolder(
        val view: View,
        val itemClickListener: TorsaNoAdapter.ImageListener
) : ImageBubbleViewHolder(view, itemClickListener) {

    override fun bind(registrationMessage: RegistrationDocument, isFirst: Boolean) {
        val imageView = view.findViewById<ImageView>(ru.alneria.sdk.R.id.image)
        val image = registrationMessage.images?.firstOrNull()
        if (image != null) {
            Pair(image.height, image.width).run {
                var imageHeight = first
                var imageWidth = second
                // Both dimensions are needed to size the view, so a missing one aborts the bind
                // with an exception.
                if (imageHeight == null || imageWidth == null) {
                    throw Exception("Can't calculate image size, width or height is null")
                }
                val imageMaxWidth =
                        DeviceUtils.getRealScreenSize(imageItemView.context).x - DeviceUtils.dpToPx(84)
                // Only the width is capped, and the height is scaled by the same ratio. For a
                // 1656x1000 image and an 828px limit the ratio is 0.5, giving 828x500; narrower
                // images keep their size.
                if (imageWidth > imageMaxWidth) {
                    val aspectRatio = imageMaxWidth.toFloat() / imageWidth
                    imageWidth = imageMaxWidth
                    imageHeight = (imageHeight * aspectRatio).toInt()
                }
                val size = Point(imageWidth, imageHeight)
                imageView.layoutParams.width = size.x
                imageView.layoutParams.height = size.y
                bindImage(image, imageView, size.x, size.y)
            }
        }
    }
}
