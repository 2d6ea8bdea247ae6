/*
 * Loads a chat image URI into an ImageView, center-cropped over a colored placeholder, and reports
 * the outcome through the two callbacks. A null URI is logged and skipped without calling either
 * callback.
 */
package chat2

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.imageloading.loadInto
import ru.zennomex.driver.R

fun ImageView.loadImage(uri: Uri?, doOnError: (Exception) -> Unit, doOnSuccess: () -> Unit) {
    t11.a_2.a.a("Client chat image uri [%s]", uri)
    if (uri == null) {
        return
    }
    val imagePlaceholder = ColorDrawable(ContextCompat.getColor(context, R.color.chat_image_placeholder))
    loadInto(
        model = uri,
        doOnSuccess = doOnSuccess,
        doOnError = { doOnError(it ?: Exception()) },
        tune = {
            centerCrop()
            placeholder(imagePlaceholder)
        }
    )
}
