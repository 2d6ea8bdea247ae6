/*
 * Player listener that hides the owning page's preview image once the first video frame renders.
 */
package stories.page

import android.view.View
import com.google.android.exoplayer2.Player

internal class VideoPlayerListener(private val context:StoriesPageView3) : Player.Listener {

    override fun onRenderedFirstFrame() {
        context.videoPreviewImageView?.visibility = View.GONE
    }

}
