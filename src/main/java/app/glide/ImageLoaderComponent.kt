package app.glide

import app.di26.ComponentDependencies
import java.io.InputStream
import com.bumptech.glide.load.model.ModelLoaderFactory as ModelLoader
import com.bumptech.glide.load.model.GlideUrl as f_2

interface ImageLoaderComponent : ComponentDependencies {

    /**
     * Supplies the ModelLoader factory whose loaders yield InputStream data for image loading.
     */
    fun getImageLoader(): ModelLoader<f_2, InputStream>
}
