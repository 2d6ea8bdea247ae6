/*
 * Holds an observable image Uri with loading and error flags; the two callbacks are handed to an
 * image loader and settle those flags when loading ends.
 */
package app.config.items

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import t11.a_2

open class ImageItemViewModel(itemId: Long, image: Uri?) : IdentifiedItem(itemId) {

    val image = ObservableField<Uri?>(image)
    val loading = ObservableBoolean(true)
    val error = ObservableBoolean(false)

    /**
     * Both callbacks clear loading, so only error tells success from failure.
     */
    val onLoadSuccess: () -> Unit = {
        a_2.a.a("Image loaded success")
        loading.set(false)
        error.set(false)
    }

    /**
     * The received exception is wrapped in a new Exception before it is logged.
     */
    val onLoadError: (Exception) -> Unit = {
        a_2.a.f(Exception(it), "Image loaded error")
        loading.set(false)
        error.set(true)
    }
}
