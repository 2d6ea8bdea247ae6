package ru.zennomex.driver.core.image.loader

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.PictureDrawable
import app.di26.HasComponentDependencies
import app.glide.ImageLoaderComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import o7.f_2
import s7.e_2
import svg.glide.SvgBitmapTranscoder
import svg.glide.SvgPictureTranscoder
import x7.a_2
import java.io.InputStream

class CustomGlideModule : a_2() {
    /** @suppress */
    override fun b(context: Context, glide: Glide, registry: Registry) {
        // The application context must implement HasComponentDependencies, and its component must
        // be an ImageLoaderComponent. Otherwise the casts throw ClassCastException while Glide
        // initializes.
        val component = (context.applicationContext as HasComponentDependencies<*>)
            .applicationComponent as ImageLoaderComponent
        val imageLoader = component.imageLoader
        registry
            .h(
                SVG::class.java, PictureDrawable::class.java,
                SvgPictureTranscoder()
            )
            .i(
                f_2::class.java, InputStream::class.java,
                imageLoader
            )
            .h(SVG::class.java, BitmapDrawable::class.java, SvgBitmapTranscoder(context))
            .d("legacy_append", InputStream::class.java, SVG::class.java, e_2(1))
    }
}
