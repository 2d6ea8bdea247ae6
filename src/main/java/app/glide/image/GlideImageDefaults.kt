package app.glide.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * With no provider above, all three locals read as null, so every consumer must handle null.
 */
object GlideImageDefaults {
    /**
     * Provides the default RequestOptions to be used by GlideImage composables.
     */
    val LocalImageState: ProvidableCompositionLocal<RequestOptions?> = compositionLocalOf {
        null
    }

    /**
     * Provides the default RequestBuilder to be used by GlideImage composables.
     */
    val LocalRequestBuilder: ProvidableCompositionLocal<RequestBuilder<Drawable>?> = compositionLocalOf {
        null
    }

    /**
     * Provides the default RequestManager to be used by GlideImage composables.
     */
    val LocalRequestManager: ProvidableCompositionLocal<RequestManager?> = compositionLocalOf {
        null
    }

}
