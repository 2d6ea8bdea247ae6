package app.ui.loyalty

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

internal class PlaceholderLoadConfig(private val placeholder: Drawable?) : (RequestBuilder<Drawable>) -> Unit {
    /**
     * Crops each request to the centre and shows the placeholder (it may be null) if the load fails.
     */
    override fun invoke(builder: RequestBuilder<Drawable>) {
        builder.centerCrop()
        builder.error(placeholder)
    }
}
