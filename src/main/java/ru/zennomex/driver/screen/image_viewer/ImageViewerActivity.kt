/*
 * Shows a single image whose URL comes from the EXTRA_URL extra, handing the URL to the layout as
 * a ScreenViewModel label.
 */
package ru.zennomex.driver.screen.image_viewer

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.lifecycle2.BaseInjectedActivity
import app.binding.ImageBindingBase
import ru.zennomex.driver.R
import app.utils.AppUtils
import app.viewmodel.ScreenViewModel

class ImageViewerActivity : BaseInjectedActivity() {
    override fun shouldShowToolbar(): Boolean = true

    override fun onActivityReady(savedInstanceState: Bundle?) {
        super.onActivityReady(savedInstanceState)
        val url = AppUtils.getRequiredStringExtra(intent, EXTRA_URL)
        // An empty URL is rejected with an exception before any layout is set, so the screen never
        // opens without an image address.
        if (url.isEmpty()) throw NullPointerException("Image URL can not be null or empty")
        val binding: ImageBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer)
        val state = ViewModelProvider(this).get(ScreenViewModel::class.java).also { it.setLabel(url) }
        binding.setImageState(state)
    }

    companion object {
        const val EXTRA_URL = "ru.zennomex.driver.EXTRA_URL"
    }
}
