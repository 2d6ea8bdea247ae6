/*
 * Full-screen viewer that shows one image as the target of a shared-element transition. It reads
 * the transition name, image path and cache signature from intent extras. The enter transition is
 * held until the image load finishes.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.presentation.viewer

import activity.BaseActivity
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.signature.ObjectKey
import app.imageloading.loadInto
import ru.zennomex.driver.R

class FullScreenPhotoActivity : BaseActivity() {

    override fun onActivityReady(savedInstanceState: Bundle?) {
        setContentView(R.layout.photomoderationv2_fullscreen_image_fragment)
        // Both the success and error callbacks resume the transition, so a failed load still lets
        // the screen animate in.
        postponeEnterTransition()
        intent?.let { intent ->
            val imageView: ImageView = findViewById(R.id.imageView)
            imageView.transitionName = intent.getStringExtra("SHARED_ELEMENT_ARG")
            imageView.loadInto(
                model = intent.getStringExtra("IMAGE_PATH_ARG"),
                doOnSuccess = { startPostponedEnterTransition() },
                doOnError = { startPostponedEnterTransition() },
                tune = {
                    dontAnimate()
                    signature(ObjectKey(intent.getLongExtra("IMAGE_SIGNATURE_ARG", 0L)))
                }
            )
        }
    }
}
