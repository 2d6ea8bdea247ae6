/*
 * A story page shows a video player with a preview image, plus optional tags, title, subtitle,
 * message, button and content list, over a rounded background tinted with the page colour. render
 * clears the view, inflates the layout, looks up each child view and binds all of pageData to
 * them; updateContent rebinds only the content list, preview image, video and tags. pageData and
 * cache are lateinit and must be assigned before render, because rendering reads both. The preview
 * image comes from BitmapCache when it is there, or else loads asynchronously while a timeout
 * runs, and nested scrolling stays off until an image is shown. Touches inside the video's screen
 * bounds are reported for interception, and the player is released when the view detaches.
 */
package stories.page

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.widget.NestedScrollView
import app.factory.BitmapCache
import app.imageloading.loadBitmapInto
import app.sheet2.dpToPx
import app.sheet2.getScreenBounds
import app.ui.drawable.CornerDrawable
import app.ui.fill.ButtonView
import com.google.android.exoplayer2.upstream.cache.Cache
import kotlin.math.roundToInt
import map.widget.ClickDispatcher
import model.Tag
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.stories.presentation.ui.ContentListView
import ru.zennomex.driver.feature.stories.presentation.ui.FullscreenVideoActivity
import ru.zennomex.driver.feature.stories.presentation.ui.VideoWithControlView
import ru.zennomex.driver.wilhelm.design.system.badges.tag.TagListView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import story.ContentListItem2
import story.Page2
import text2.StyledTextView

class StoriesPageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE
) : BaseStoriesView(context, attrs, defStyleAttr) {

    /**
     * Read by render, updateContent and getVisibleViews, so using any of them before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pageData: Page2.PageWithPreviewVideo
    /**
     * Handed to the video view in setupVideo before playback starts.
     */
    lateinit var cache: Cache

    private var videoView: VideoWithControlView? = null
    private var tagListView: TagListView? = null
    private var titleView: StyledTextView? = null
    private var subTitleView: StyledTextView? = null
    private var messageView: StyledTextView? = null
    private var buttonView: ButtonView? = null
    private var scrollView: NestedScrollView? = null
    @JvmField var previewImageShadow: View? = null
    private var contentListView: ContentListView? = null
    private var gradientView: View? = null

    /**
     * Each call builds a new provider, and setupVideo installs one on every call.
     */
    private fun getRoundCornerOutlineProvider(): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The bottom edge is pushed below the view so only the top corners are rounded
                val radius = dpToPx(16)
                // For a view 200 px tall with a 32 px radius, the rect ends at 232, so the bottom
                // corners fall outside the clip.
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
            }
        }
    }

    /**
     * Raw event coordinates are in screen space, matching getScreenBounds. Without a video view
     * the result is false.
     */
    override fun shouldInterceptTouch(event: MotionEvent): Boolean {
        val eventX = event.rawX.roundToInt()
        val eventY = event.rawY.roundToInt()
        return videoView?.getScreenBounds()?.contains(eventX, eventY) ?: false
    }

    /**
     * The video view is added whenever it exists. Each other view is added only when its data is
     * non-empty or non-blank, in layout order from top to bottom.
     */
    override fun getVisibleViews(): List<View> {
        val visibleViews = mutableListOf<View>()
        videoView?.let { visibleViews.add(it) }

        if (pageData.tags.isNotEmpty()) {
            tagListView?.let { visibleViews.add(it) }
        }

        if (!pageData.title.isBlank()) {
            titleView?.let { visibleViews.add(it) }
        }

        if (!pageData.subTitle.isBlank()) {
            subTitleView?.let { visibleViews.add(it) }
        }

        if (!pageData.message.isBlank()) {
            messageView?.let { visibleViews.add(it) }
        }

        if (!pageData.buttonText.isBlank()) {
            buttonView?.let { visibleViews.add(it) }
        }

        if (pageData.contentListData.isNotEmpty()) {
            contentListView?.let { visibleViews.add(it) }
        }

        return visibleViews
    }

    override fun render() {
        // Clearing first keeps repeated renders from stacking copies of the layout.
        removeAllViews()
        inflate(context, R.layout.stories_page_with_preview_video, this)

        videoView = findViewById(R.id.videoWithControlView)
        tagListView = findViewById(R.id.tagsView)
        titleView = findViewById(R.id.pageTitleView)
        subTitleView = findViewById(R.id.pageSubTitleView)
        messageView = findViewById(R.id.pageMessageView)
        buttonView = findViewById(R.id.pageButtonView)
        scrollView = findViewById(R.id.contentScrollView)
        previewImageShadow = findViewById(R.id.previewImageShadow)
        contentListView = findViewById(R.id.contentListView)
        gradientView = findViewById(R.id.gradientView)

        val backgroundColor = pageData.backgroundColor
        val cornerDrawable = CornerDrawable()
        cornerDrawable.fillPaint.color = backgroundColor
        // The colour is written straight to the paint, so the drawable is invalidated to redraw
        // with it.
        cornerDrawable.invalidateSelf()
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.stories_background_corner_radius)
        cornerDrawable.setCornerRadius(cornerRadius)
        background = cornerDrawable

        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            Color.TRANSPARENT,
            backgroundColor
        ))
        gradient.apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            useLevel = true
            // With useLevel on, a TOP_BOTTOM gradient ends at level/10000 of the height, so 9000
            // reaches the full background colour at 90% and stays solid below that.
            level = 90 * 100
        }
        gradientView?.background = gradient

        loadPreviewImage(pageData.videoPreviewUri)

        // Playback is restarted from the page data on every render.
        setupVideo(pageData.videoUri)

        updateTags(pageData.tags)
        storiesTextBinder.bindText(titleView, pageData.title, pageData.lightMode)

        // The subtitle is bound here rather than through storiesTextBinder: hidden when blank,
        // black text in light mode and white otherwise.
        val subTitle = pageData.subTitle
        val subTitleLightMode = pageData.lightMode
        subTitleView?.apply {
            visibility = if (!subTitle.isBlank()) View.VISIBLE else View.GONE
            setText(subTitle)
            color = if (subTitleLightMode) TextColor.BLACK else TextColor.WHITE
            applyColor()
        }

        storiesTextBinder.bindLinkText(messageView, pageData.message, pageData.lightMode)

        // Captured once, so the listener keeps this action even if pageData is later reassigned,
        // until the next render.
        val buttonAction = pageData.buttonAction
        buttonDataBinder.bindButton(buttonView, pageData.buttonText, pageData.lightMode)
        buttonView?.setOnClickListener(ClickDispatcher(this, buttonAction))

        updateContentList(pageData.contentListData, pageData.lightMode)

        scrollView?.setOnScrollChangeListener(ScrollVisibilityListener(this))
    }

    /**
     * Text, background, gradient and button keep their values; only the list, preview, video and
     * tags are rebound.
     */
    override fun updateContent() {
        updateContentList(pageData.contentListData, pageData.lightMode)

        loadPreviewImage(pageData.videoPreviewUri)

        setupVideo(pageData.videoUri)

        updateTags(pageData.tags)
    }

    /**
     * Items are rendered only when the list is visible, so an empty list leaves the previous items
     * in place but hidden.
     */
    private fun updateContentList(contentList: List<ContentListItem2>, isLightMode: Boolean) {
        contentListView?.apply {
            visibility = if (contentList.isNotEmpty()) View.VISIBLE else View.GONE

            if (visibility == View.VISIBLE) {
                renderItems(contentList, isLightMode)
            }
        }
    }

    private fun loadPreviewImage(imageUri: Uri) {
        // Scrolling stays off until a bitmap is actually shown. The error path keeps it off.
        scrollView?.isNestedScrollingEnabled = false
        val cachedBitmap = BitmapCache.getBitmap(imageUri.toString())
        if (cachedBitmap == null) {
            // On a cache miss the loaded bitmap is stored under the URI string. Success calls
            // onPageReadyCallback directly with false, while the error path posts it to the view's
            // queue. Both paths cancel the timeout.
            videoView?.let { videoView ->
                videoView.loadBitmapInto(
                    imageUri,
                    doOnSuccess = { bitmap ->
                        BitmapCache.put(imageUri.toString(), bitmap)
                        this.videoView?.setPreviewImage(bitmap)
                        scrollView?.isNestedScrollingEnabled = true
                        onPageReadyCallback.invoke(pageData, false)

                        cancelTimeout()
                    },
                    doOnError = {
                        scrollView?.isNestedScrollingEnabled = false
                        post { onPageReadyCallback.invoke(pageData, false) }

                        cancelTimeout()
                    }
                )
            }

            // The timeout starts even when there is no video view, in which case no load is begun.
            this.startTimeout()
        } else {
            // A cache hit reports the page ready with true and cancels any timeout still running
            // from an earlier load.
            this.videoView?.setPreviewImage(cachedBitmap)
            scrollView?.isNestedScrollingEnabled = true
            onPageReadyCallback.invoke(pageData, true)

            this.cancelTimeout()
        }
    }

    private fun updateTags(tags: List<Tag>) {
        tagListView?.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        // setTags is called even for an empty list, after the view is hidden.
        tagListView?.setTags(tags)
    }

    private fun setupVideo(videoUri: Uri) {
        videoView?.apply {
            outlineProvider = getRoundCornerOutlineProvider()
            // Clipping to the provider's outline rounds only the top corners of the video.
            clipToOutline = true

            setFullscreenButtonClickListener {
                val pageContext = this@StoriesPageView2.context
                pageContext.startActivity(
                    Intent(pageContext, FullscreenVideoActivity::class.java).apply {
                        putExtra(
                            "EXTRA_VIDEO_PATH",
                            videoUri.toString()
                        )
                        // Treated as paused unless player?.isPlaying is true, so a missing view or
                        // player also counts as paused.
                        putExtra(
                            "EXTRA_VIDEO_IS_PAUSE",
                            videoView?.player?.isPlaying != true
                        )
                        // A missing video view sends position 0.
                        putExtra(
                            "EXTRA_VIDEO_SEEK_POSITION",
                            videoView?.seekPosition ?: 0
                        )
                    }
                )

                // Pausing after the activity is launched means the fullscreen player takes over
                // from the position captured just above.
                videoView?.pausePlayback()
            }

            // The page's cache is given to the video view before startPlayback is called.
            cache = this@StoriesPageView2.cache
            startPlayback(videoUri.toString(), 0, false)
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the player is released. The view references stay, and a later render inflates new
        // views.
        videoView?.player?.release()
    }

    /**
     * The page always reports itself as an overlay.
     */
    override fun isOverlay(): Boolean {
        return true
    }
}
