package app.glide

import app.di26.ComponentDependencies
import java.io.InputStream
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.GlideUrl

interface ImageLoaderComponent : ComponentDependencies {

    /**
     * Supplies the ModelLoader factory whose loaders yield InputStream data for image loading.
     */
    fun getImageLoader(): ModelLoaderFactory<GlideUrl, InputStream>
}
