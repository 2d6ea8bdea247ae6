package app.glide

import app.di26.ComponentDependencies
import java.io.InputStream
import o7.ModelLoader
import o7.f_2

interface ImageLoaderComponent : ComponentDependencies {

    /**
     * Supplies the ModelLoader that yields InputStream data for image loading.
     */
    fun getImageLoader(): ModelLoader<f_2, InputStream>
}
