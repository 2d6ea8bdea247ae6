/*
 * Shows one story page with a video, placed above or below the text depending on pageData. render
 * inflates the matching layout, binds texts, tags, button and content list, starts a looping
 * ExoPlayer that reads through the given cache, and loads the preview image. The preview load
 * drives the page state: a cached or loaded bitmap reports readiness and cancels the base timeout,
 * while a cache miss arms the timeout until the load ends. pageData and cache are lateinit and
 * must be assigned before render or updateContent runs.
 */
package stories.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.factory.BitmapCache
import app.imageloading.loadBitmapInto
import app.sheet2.SheetDimens
import app.ui.drawable.CornerDrawable
import app.ui.fill.ButtonView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import map.widget.ClickDispatcher
import model.Tag
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.stories.presentation.ui.ContentListView
import ru.zennomex.driver.wilhelm.design.system.badges.tag.TagListView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import app.rxutil.DisposableFactory as Disposables
import story.ContentListItem2
import story.Page2
import text2.StyledTextView

@SuppressLint("ViewConstructor")
class StoriesPageView3 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseStoriesView(context, attrs, defStyleAttr) {
    /**
     * Read by every bind and layout step, and also passed back to onPageReadyCallback.
     */
    lateinit var pageData: Page2.PageWithVideo
    /**
     * Used only when the inflated layout contains a video texture view.
     */
    lateinit var cache: Cache

    private var tagListView: TagListView? = null
    private var titleView: StyledTextView? = null
    private var subTitleView: StyledTextView? = null
    private var messageView: StyledTextView? = null
    private var buttonView: ButtonView? = null
    private var videoTextureView: TextureView? = null
    var videoPreviewImageView: ImageView? = null
    private var videoContainer: FrameLayout? = null
    private var contentListView: ContentListView? = null

    private var gradientView: View? = null
    private var contentScrollView: NestedScrollView? = null

    private var player: ExoPlayer? = null
    private var disposables = Disposables.empty()

    /**
     * Returns views in the same top-to-bottom order as the two layouts, skipping views whose data
     * is empty and views missing from the layout. For example, with videoAtTop false, no tags and
     * only a title set, the result is title, preview and video container.
     */
    override fun getVisibleViews(): List<View> {
        val views = mutableListOf<View>()
        if (pageData.videoAtTop) {
            videoPreviewImageView?.let { views.add(it) }
            videoContainer?.let { views.add(it) }
        }
        if (pageData.tags.isNotEmpty()) tagListView?.let { views.add(it) }
        if (pageData.title.isNotBlank()) titleView?.let { views.add(it) }
        if (pageData.subTitle.isNotBlank()) subTitleView?.let { views.add(it) }
        if (pageData.message.isNotBlank()) messageView?.let { views.add(it) }
        if (!pageData.videoAtTop) {
            videoPreviewImageView?.let { views.add(it) }
            videoContainer?.let { views.add(it) }
        }
        if (pageData.buttonText.isNotBlank()) buttonView?.let { views.add(it) }
        if (pageData.contentListData.isNotEmpty()) contentListView?.let { views.add(it) }
        return views
    }

    /**
     * Clears the previous layout first, so calling render again replaces the views instead of
     * stacking a second copy.
     */
    override fun render() {
        removeAllViews()

        View.inflate(
            context,
            if (pageData.videoAtTop) {
                R.layout.stories_page_with_video_top
            } else {
                R.layout.stories_page_with_video_bottom
            },
            this
        )

        // The references are fetched again after every inflate, and any id absent from the chosen
        // layout leaves its field null, which every later step tolerates.
        videoTextureView = findViewById(R.id.videoTextureView)
        tagListView = findViewById(R.id.tagsView)
        titleView = findViewById(R.id.pageTitleView)
        subTitleView = findViewById(R.id.pageSubTitleView)
        messageView = findViewById(R.id.pageMessageView)
        buttonView = findViewById(R.id.pageButtonView)
        videoContainer = findViewById(R.id.videoContainer)
        videoPreviewImageView = findViewById(R.id.videoPreviewImageView)
        contentListView = findViewById(R.id.contentListView)
        gradientView = findViewById(R.id.gradientView)
        contentScrollView = findViewById(R.id.contentScrollView)

        val backgroundColor = pageData.backgroundColor
        this.background = CornerDrawable().apply {
            fillPaint.color = backgroundColor
            invalidateSelf()
            val radius = context.resources.getDimensionPixelSize(R.dimen.stories_background_corner_radius)
            // only the top corners are rounded
            setCornerRadii(radius, radius)
        }

        // With useLevel on, a linear gradient is stretched over level/10000 of the height. Level
        // 9000 therefore fades from transparent to the page color over the top 90%, and the bottom
        // 10% stays solid.
        val colors = intArrayOf(Color.TRANSPARENT, backgroundColor)
        gradientView?.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            useLevel = true
            level = 9000
        }

        loadPreview(pageData.videoPreviewUri)
        playVideo(pageData.videoUri)
        bindTags(pageData.tags)
        storiesTextBinder.bindText(titleView, pageData.title, pageData.lightMode)

        // Title top margin: with the video at the top, it becomes 20dp only when there are no
        // tags; otherwise the layout value is kept. With the video at the bottom, it is 56dp, or
        // 44dp for a mandatory story. The cast throws if the layout params are not margin params.
        titleView?.apply {
            if (pageData.videoAtTop) {
                if (pageData.tags.isEmpty()) {
                    (layoutParams as MarginLayoutParams).topMargin = SheetDimens.dpToPx(20)
                }
            } else {
                if (!pageData.isMandatoryStory) {
                    (layoutParams as MarginLayoutParams).topMargin = SheetDimens.dpToPx(56)
                } else {
                    (layoutParams as MarginLayoutParams).topMargin = SheetDimens.dpToPx(44)
                }
            }
        }



        subTitleView?.apply {
            visibility = if (pageData.subTitle.isBlank()) View.GONE else View.VISIBLE
            text = pageData.subTitle
            color = if (pageData.lightMode) {
                TextColor.BLACK
            } else {
                TextColor.WHITE
            }
            applyColor()
        }

        // Light mode selects the dark text and button styling, in the same way as the subtitle
        // colour above.
        storiesTextBinder.bindLinkText(messageView, pageData.message, pageData.lightMode)
        buttonDataBinder.bindButton(buttonView, pageData.buttonText, pageData.lightMode)
        buttonView?.setOnClickListener(ClickDispatcher(this, pageData.buttonAction))
        bindContentList(pageData.contentListData, pageData.lightMode)

    }


    override fun isOverlay(): Boolean = true

    /**
     * The release steps match those in onDetachedFromWindow, so a page is freed whether it is
     * released explicitly or only detached.
     */
    override fun release() {
        player?.release()
        disposables.dispose()
    }

    /**
     * Rebinds only the media, tags and content list from the current pageData, without
     * re-inflating. Title, subtitle, message and button keep their earlier values.
     */
    override fun updateContent() {
        loadPreview(pageData.videoPreviewUri)
        playVideo(pageData.videoUri)
        bindTags(pageData.tags)
        bindContentList(pageData.contentListData, pageData.lightMode)
    }

    private fun playVideo(uri: Uri) {
        val videoRatio = pageData.videoRatio
        videoTextureView?.let {
            // Releases any earlier player before building a new one, so repeated calls through
            // updateContent keep one live player per view.
            player?.release()
            player = ExoPlayer.Builder(context).build()
            player?.setVideoTextureView(it)
            // repeat the current item
            player?.repeatMode = Player.REPEAT_MODE_ONE
            player?.playWhenReady = true
            // The listener is added before the media source is set and the player is prepared, so
            // it also receives the first state changes.
            player?.addListener(VideoPlayerListener(this))

            // The video is read through the stories cache, and loaded progressively with the
            // default extractors, DRM and load error handling.
            val dataSourceFactory = CacheDataSource.Factory()
                    .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                    .setCache(cache)
            player?.setMediaSource(
                    ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                            .createMediaSource(MediaItem.fromUri(uri))
            )
            player?.prepare()
        }

        // The ratio styling is applied even when the layout has no texture view.
        videoContainer?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                // The "H," prefix makes ConstraintLayout derive the height from the width. For
                // example, a width of 320 px with a 16:9 ratio yields a height of 180 px. Params
                // that are not ConstraintLayout params are left unchanged.
                dimensionRatio = "H,$videoRatio"
            }
            background = CornerDrawable().apply {
                setCornerRadius(SheetDimens.dpToPx(20))
            }
            // Clips the video to the outline of the rounded background.
            clipToOutline = true
        }
    }

    /**
     * The list view is hidden for an empty list and renderItems is skipped, so an empty list
     * leaves the old items in place but invisible.
     */
    private fun bindContentList(list: List<ContentListItem2>, withRemoteImage: Boolean) {
        contentListView?.apply {
            visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                renderItems(list, withRemoteImage)
            }
        }
    }

    /**
     * Removing the old tag views before setTags keeps rebinding from appending to the previous
     * tags.
     */
    private fun bindTags(tags: List<Tag>) {
        tagListView?.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        tagListView?.run {
            visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
            removeAllViews()
            setTags(tags)
        }
    }

    /**
     * A cache hit reports ready with true, meaning the bitmap came from the cache, and enables
     * nested scrolling at once. A miss loads asynchronously and reports false on success. On error
     * it disables nested scrolling, posts ActionRunnable and stops the timeout.
     */
    private fun loadPreview(url: Uri) {
        videoPreviewImageView?.clipToOutline = true
        if (BitmapCache.getBitmap(url.toString()) != null) {
            videoPreviewImageView?.setImageBitmap(BitmapCache.getBitmap(url.toString()))
            onPageReadyCallback(pageData, true)
            // Also cancels any timeout still pending from an earlier load of this view.
            cancelTimeout()
            contentScrollView?.isNestedScrollingEnabled = true
        } else {
            videoPreviewImageView?.let { imageView ->
                imageView.loadBitmapInto(url, doOnSuccess = { bitmap ->
                    onPageReadyCallback(pageData, false)
                    cancelTimeout()
                    videoPreviewImageView?.setImageBitmap(bitmap)
                    contentScrollView?.isNestedScrollingEnabled = true
                }, doOnError = {
                    contentScrollView?.isNestedScrollingEnabled = false
                    post(ActionRunnable(this))
                    cancelTimeout()
                })
            }
            // Armed after the load is requested. If no callback cancels it within 15 seconds, or
            // if there is no preview view at all, the base handler reports a loading error.
            startTimeout()
        }
    }

    /**
     * The superclass call also cancels the pending loading timeout, on top of the player and
     * subscription cleanup done here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        disposables.dispose()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
