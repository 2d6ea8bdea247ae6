package app.image

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import app.imageloading.loadInto

/** Shows the image that [model] names (a URL, say), loaded by Glide into an ImageView scaled as [contentScale]. */
@Composable
fun ContentImage(model: Any?, modifier: Modifier, contentScale: ContentScale) {
    AndroidView(
        factory = { context -> ImageView(context) },
        modifier = modifier,
        update = { imageView ->
            imageView.scaleType = when (contentScale) {
                ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
                ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
                ContentScale.Inside -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.FIT_CENTER
            }
            imageView.loadInto(model)
        }
    )
}
