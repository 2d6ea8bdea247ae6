package app.ui.bubble

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import registration.extras.RegistrationImageModel
import app.registration.chat2.TorsaNoAdapter

/**
 * Общий класс для bubble ViewHolder'ов с картинкой
 */
abstract class ImageBubbleViewHolder(
        val imageItemView: View,
        itemClickListener: TorsaNoAdapter.ImageListener
) : BubbleMessageViewHolder(imageItemView, itemClickListener) {

    /**
     * Posts the load to the image view, so it runs once the view is attached and sized.
     */
    fun bindImage(image: RegistrationImageModel, imageView: ImageView, width: Int, height: Int) {
        imageView.post(ImageLoadTask(imageView, this, image, width, height))
    }

    /**
     * Loads the local file when there is one, else the server url, at the given size.
     */
    fun showImage(image: RegistrationImageModel, imageView: ImageView, width: Int, height: Int) {
        Glide.with(imageView)
                .load(image.localFilePath ?: image.url)
                .override(width, height)
                .into(imageView)
    }
}
