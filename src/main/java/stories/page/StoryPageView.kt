/*
 * Shows a story page with a background video that plays from a media cache, with text, tags, a
 * button and a content list laid over it. render inflates one of two layouts depending on
 * textAtTop, looks up the child views, clips the video views to a rounded outline, then loads the
 * preview image, builds the player and binds the texts. The preview image stays visible until the
 * player renders its first frame. pageData and cache are lateinit, so both must be set before
 * render, updateContent or the first measure pass. The player is released in release and when the
 * view is detached from the window.
 */
package stories.page

import android.content.Context
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.view.isVisible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import app.dispatch3.DispatchRunnable
import app.factory.BitmapCache
import app.factory.TransformHelper
import app.imageloading.loadBitmapInto
import app.rx.Disposable
import app.sheet2.SheetDimens
import app.sheet2.VideoPlayback
import app.ui.fill.ButtonView
import text.StringUtils
import map.widget.ClickDispatcher
import model.Tag
import app.rxutil.DisposableFactory as Disposables
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.stories.presentation.ui.ContentListView
import ru.zennomex.driver.wilhelm.design.system.badges.tag.TagListView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import story.Page2.PageWithVideoOnBackground
import text2.StyledTextView

private class RoundCornerOutlineProvider : ViewOutlineProvider() {

    /**
     * The rectangle extends below the view by one radius, so the bottom corners fall outside the
     * view and only the top corners look rounded. For example, a 100 px tall view with a 16 px
     * radius gets an outline from 0 to 116.
     */
    override fun getOutline(
        view: View,
        outline: Outline
    ) {
        val radius = SheetDimens.dpToPx(16).toFloat()
        outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
    }
}

/**
 * Страница с видео на фоне
 */
class StoryPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStoriesView(context, attrs, defStyleAttr), VideoPlayback {

    private var disposable: Disposable = Disposables.empty()
    private val transformHelper = TransformHelper()
    lateinit var pageData: PageWithVideoOnBackground

    private var videoTextureView: TextureView? = null
    private var previewImageView: ImageView? = null
    private var titleView: StyledTextView? = null
    private var subtitleView: StyledTextView? = null
    private var messageView: StyledTextView? = null
    private var buttonView: ButtonView? = null
    private var tagsView: TagListView? = null
    private var contentListView: ContentListView? = null

    private var player: SimpleExoPlayer? = null
    lateinit var cache: Cache

    override fun pause() {
        // Does nothing until setupVideo has created a player.
        player?.playWhenReady = false
    }

    override fun play() {
        player?.playWhenReady = true
    }

    override fun isFinished(): Boolean {
        // When looping is on, the player repeats under REPEAT_MODE_ALL and does not reach
        // STATE_ENDED, so this stays false.
        return player?.playbackState == Player.STATE_ENDED
    }

    override fun render() {
        // Clears the previous layout so that calling render again does not stack a second copy of
        // the views.
        removeAllViews()
        inflate(
            context,
            if (pageData.textAtTop) {
                R.layout.stories_page_video_background_text_top
            } else {
                R.layout.stories_page_video_background_text_bottom
            },
            this
        )
        // Lookups may return null when the chosen layout lacks a view, and every later use is
        // null-guarded.
        videoTextureView = findViewById(R.id.videoTextureView)
        buttonView = findViewById(R.id.pageButtonView)
        previewImageView = findViewById(R.id.videoPreviewImageView)
        titleView = findViewById(R.id.pageTitleView)
        subtitleView = findViewById(R.id.pageSubTitleView)
        messageView = findViewById(R.id.pageMessageView)
        buttonView = findViewById(R.id.pageButtonView)
        tagsView = findViewById(R.id.tagsView)
        contentListView = findViewById(R.id.contentListView)
        val containerVideo: ViewGroup? = findViewById(R.id.containerVideo)
        videoTextureView?.run {
            outlineProvider = getRoundCornerOutlineProvider()
            clipToOutline = true
        }
        previewImageView?.run {
            outlineProvider = getRoundCornerOutlineProvider()
            clipToOutline = true
        }
        containerVideo?.run {
            outlineProvider = getRoundCornerOutlineProvider()
            clipToOutline = true
        }

        // setTags runs before the title margin check below, so the check reads tag visibility that
        // is already up to date.
        setupPreview(pageData.videoPreviewUri)
        setupVideo(pageData.videoUri)
        setTags(pageData.tags)

        storiesTextBinder.bindText(titleView, pageData.title, pageData.lightMode)
        titleView?.run {
            // Extra top margin is added only when the text sits at the top and no tags take up
            // that space: 44 dp for a mandatory story, otherwise 56 dp.
            if (pageData.textAtTop && tagsView?.isVisible == false) {
                val layoutParams = this.layoutParams as MarginLayoutParams
                layoutParams.topMargin = SheetDimens.dpToPx(
                    if (pageData.isMandatoryStory) {
                        44
                    } else {
                        56
                    }
                )
            }
        }

        subtitleView?.run {
            // An empty subtitle hides the view entirely.
            isVisible = !StringUtils.isEmpty(pageData.subTitle)
            setText(pageData.subTitle)
            color = if (pageData.lightMode) TextColor.BLACK else TextColor.WHITE
            applyColor()
        }
        storiesTextBinder.bindLinkText(messageView, pageData.message, pageData.lightMode)

        val clickAction = pageData.buttonAction
        buttonDataBinder.bindButton(buttonView, pageData.buttonText, pageData.lightMode)
        buttonView?.setOnClickListener(ClickDispatcher(this, clickAction))

        val contentListData = pageData.contentListData

        contentListView?.run {
            // The list is rendered only when there are items, so an empty list just leaves the
            // view hidden.
            isVisible = contentListData.isNotEmpty()
            if (isVisible) {
                renderItems(contentListData, pageData.lightMode)
            }
        }
    }

    override fun isOverlay(): Boolean {
        return false
    }

    override fun getVisibleViews(): List<View> {
        // Returns, in a fixed order, only the views whose backing data is non-empty, and leaves
        // out views the layout did not provide.
        return mutableListOf<View>().apply {
            if (pageData.tags.isNotEmpty()) {
                tagsView?.let(::add)
            }
            if (!StringUtils.isEmpty(pageData.title)) {
                titleView?.let(::add)
            }
            if (!StringUtils.isEmpty(pageData.subTitle)) {
                subtitleView?.let(::add)
            }
            if (!StringUtils.isEmpty(pageData.message)) {
                messageView?.let(::add)
            }
            if (!StringUtils.isEmpty(pageData.buttonText)) {
                buttonView?.let(::add)
            }
            if (pageData.contentListData.isNotEmpty()) {
                contentListView?.let(::add)
            }
        }
    }

    override val videoProgress: Long
        get() = player?.currentPosition ?: 0L

    override fun release() {
        player?.release()
        disposable.dispose()
    }

    /**
     * Reloads the preview, the video and the tags without inflating again or rebinding the texts.
     */
    override fun updateContent() {
        setupPreview(pageData.videoPreviewUri)
        setupVideo(pageData.videoUri)
        setTags(pageData.tags)
    }

    private fun setTags(tags: List<Tag>) {
        tagsView?.run {
            isVisible = tags.isNotEmpty()
        }
        tagsView?.run {
            isVisible = tags.isNotEmpty()
            this.setTags(tags)
        }
    }

    private fun setupVideo(video: Uri) {
        // Without a texture view, no player is created. Any existing player is released first, so
        // the view holds only one.
        videoTextureView?.run {
            player?.release()
            val startPlayer = SimpleExoPlayer.Builder(context).build()
                .also { player = it }
                .apply {
                    setVideoTextureView(videoTextureView)
                    repeatMode = if (pageData.isVideoLooping) {
                        Player.REPEAT_MODE_ALL
                    } else {
                        Player.REPEAT_MODE_OFF
                    }
                    playWhenReady = true
                }
            startPlayer.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    // A playback failure is passed to the page's loading-error callback.
                    onPageLoadingErrorCallback.invoke()
                }

                override fun onRenderedFirstFrame() {
                    // Once real video frames appear, the still preview is no longer needed.
                    previewImageView?.visibility = View.GONE
                }
            })
            // Reads through the cache and falls back to the default upstream source for data that
            // is not cached yet.
            val dataSourceFactory = CacheDataSource.Factory()
                .setUpstreamDataSourceFactory(DefaultDataSourceFactory(context))
                .setCache(cache)
            startPlayer.setMediaSource(
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(video))
            )
            startPlayer.prepare()
        }
    }

    private fun setupPreview(videoPreviewUri: Uri) {
        // The URI string is the key for the shared bitmap cache.
        val uriKey = videoPreviewUri.toString()
        val bitmapCache = BitmapCache
        when {
            // On a cache hit the page is reported ready with true and the method returns early, so
            // no timeout is started.
            bitmapCache.getBitmap(uriKey) != null -> {
                previewImageView?.setImageBitmap(bitmapCache.getBitmap(uriKey))
                onPageReadyCallback.invoke(pageData, true)
                cancelTimeout()
                return
            }
            else -> {
                // On a cache miss the bitmap loads asynchronously. A success stores it in the
                // cache and reports the page ready with false, and both success and error cancel
                // the timeout started below. If there is no preview view, nothing loads, but the
                // timeout still starts.
                previewImageView?.let {
                    it.loadBitmapInto(
                        videoPreviewUri,
                        doOnSuccess = { bitmap ->
                            bitmapCache.put(uriKey, bitmap)
                            onPageReadyCallback.invoke(pageData, false)
                            cancelTimeout()
                            previewImageView?.setImageBitmap(bitmap)
                        },
                        doOnError = {
                            previewImageView?.post(DispatchRunnable(this))
                            cancelTimeout()
                        }
                    )
                }
            }
        }
        // Reached only on the cache-miss path.
        startTimeout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Also releases the player here, so a page that is detached without release does not keep
        // it.
        player?.release()
        disposable.dispose()
    }

    /**
     * Returns a new provider for each call.
     */
    private fun getRoundCornerOutlineProvider() = RoundCornerOutlineProvider()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // Масштабируем видео по ширине с сохранением пропорций относительно нижнего края
        val videoWidth = pageData.videoWidth
        val videoHeight = pageData.videoHeight
        val matrix = Matrix()
        // Scales only the y axis about the bottom edge, by the height the video needs at full
        // width divided by the view height. For example, with a 1080×1920 view and a 1080×1080
        // video, 1080 / 1.0 / 1920 ≈ 0.5625, so the video fills the bottom 1080 px. A 1080×1920
        // video gives 1 and is left unscaled.
        matrix.setScale(
            1f,
            width.toFloat() / (videoWidth.toFloat() / videoHeight) / height.toFloat(),
            0f,
            height.toFloat()
        )
        videoTextureView?.setTransform(matrix)

        previewImageView?.let { preview ->
            val previewWidth = pageData.videoWidth
            val previewHeight = pageData.videoHeight
            // Матрица превью, выровненная по нижнему краю кадра
            val scale = if (height * previewWidth > width * previewHeight) {
                height.toFloat() / previewHeight
            } else {
                width.toFloat() / previewWidth
            }
            // Takes the bottom slice of the frame, height / scale rows tall. In the example above
            // that is rows 480 to 2400, which FILL maps onto the whole view.
            val sourceRect = RectF(
                0f,
                previewHeight - height / scale,
                previewWidth.toFloat(),
                previewHeight.toFloat()
            )
            val targetRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val previewMatrix = Matrix()
            previewMatrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL)
            preview.imageMatrix = previewMatrix
        }
    }

    companion object {

        private const val NO_FLAGS = 0
    }
}
