/*
 * Sets up Glide at startup by fetching the image loader from the application's dependency
 * component and using it for every GlideUrl-to-InputStream load in place of Glide's registered
 * loaders. It also adds SVG support: streams decode to SVG objects, which transcode to either
 * PictureDrawable or BitmapDrawable.
 */
package ru.zennomex.driver.core.image.loader

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.PictureDrawable
import app.di26.HasComponentDependencies
import app.glide.ImageLoaderComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import svg.glide.SvgBitmapTranscoder
import svg.glide.SvgDecoder
import svg.glide.SvgPictureTranscoder
import java.io.InputStream

@GlideModule
class CustomGlideModule : AppGlideModule() {
    /** @suppress */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Requires the Application to implement HasComponentDependencies and its component to be
        // an ImageLoaderComponent; otherwise these casts throw ClassCastException during Glide
        // setup.
        val component = (context.applicationContext as HasComponentDependencies<*>)
            .applicationComponent as ImageLoaderComponent
        val imageLoader = component.getImageLoader()
        registry
            .register(
                SVG::class.java, PictureDrawable::class.java,
                SvgPictureTranscoder()
            )
            .replace(
                GlideUrl::class.java, InputStream::class.java,
                imageLoader
            )
            .register(SVG::class.java, BitmapDrawable::class.java, SvgBitmapTranscoder(context))
            .append("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
