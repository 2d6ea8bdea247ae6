package app.ui.loyalty

import android.graphics.drawable.Drawable
import com.bumptech.glide.h_2

internal class PlaceholderLoadConfig(private val placeholder: Drawable?) : (h_2<Drawable>) -> Unit {
    /**
     * Applies the given placeholder to each request builder, and the placeholder may be null.
     */
    override fun invoke(builder: h_2<Drawable>) {
        builder.f()
        builder.m(placeholder)
    }
}
