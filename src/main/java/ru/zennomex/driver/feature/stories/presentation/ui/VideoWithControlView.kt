/*
 * Plays one video from a URL in an ExoPlayer whose reads go through the assigned cache, with a
 * StoriesVideoController overlay and a preview image shown until the first frame renders. Taps
 * outside the controls reach a gesture detector, and each single tap fades the overlay in or out.
 * While playback is wanted, a delayed message on a main-thread handler fades the overlay out after
 * 3000 ms, and pausing or ending playback cancels it. Callers must assign cache before
 * startPlayback, and must call startPlayback before pausePlayback, toggleControls or seekPosition,
 * because player and cache are lateinit and throw when read unset.
 */
package ru.zennomex.driver.feature.stories.presentation.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.GestureDetectorCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as b_2
import ru.zennomex.driver.R
import app.factory.PlayerControlAdapter
import app.stories.RemoveHideElementsDelayedRef
import app.stories.StoriesVideoController
import app.sheet2.getScreenBounds
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class VideoWithControlView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private val gestureDetectorWrapper: GestureDetectorCompat

    var fullscreenModeListener: (Boolean) -> Unit = { }
    var videoStartListener: () -> Unit = { }

    lateinit var player: SimpleExoPlayer

    /**
     * Set false on the first STATE_READY and never set back to true here, so a later startPlayback
     * on the same view neither fires videoStartListener nor seeks again on ready.
     */
    private var startPending = true

    /**
     * The delayed hide message runs on the main looper. The handler reaches this view only through
     * a weak reference, so a queued message does not keep the view alive.
     */
    private val uiHandler = WeakViewHandler(this)

    private lateinit var playerView: PlayerView
    lateinit var videoControllerView: StoriesVideoController
    private lateinit var previewImageView: ImageView
    lateinit var cache: Cache

    init {
        gestureDetectorWrapper = GestureDetectorCompat(context, VideoTapListener())

        inflate(context, R.layout.stories_video_with_control_view, this)

        previewImageView = findViewById(R.id.previewImageView)

        playerView = findViewById(R.id.playerView)
        videoControllerView = StoriesVideoController(context)

        videoControllerView.setContainer(this)
        videoControllerView.interactionListener = RemoveHideElementsDelayedRef(this)

        playerView.controllerAutoShow = false
        playerView.hideController()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoWithControlView, 0, 0)
        // Styled attributes are read by index: 0 toggles the back button, 2 the fullscreen button
        // and 1 the bottom area (default shown); 4 sets the pause button's width and height and 3
        // its padding.
        val showBack = typedArray.getBoolean(0, false)
        val showFullscreen = typedArray.getBoolean(2, false)
        val showControls = typedArray.getBoolean(1, true)

        with(videoControllerView) {
            backButton.visibility = if (showBack) View.VISIBLE else View.GONE
            fullScreenButton.visibility = if (showFullscreen) View.VISIBLE else View.GONE
            bottomControlsArea.visibility = if (showControls) View.VISIBLE else View.GONE

            val paddingAttr = typedArray.getDimensionPixelSize(4, 0)
            val dimenAttr = typedArray.getDimensionPixelSize(3, 0)
            with(pauseButton) {
                setPadding(dimenAttr, dimenAttr, dimenAttr, dimenAttr)
                layoutParams.apply {
                    width = paddingAttr
                    height = paddingAttr
                }
            }
        }

        typedArray.recycle()
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The insets go to the controller explicitly first, then to this layout's own handling.
        videoControllerView.dispatchApplyWindowInsets(insets)
        return super.dispatchApplyWindowInsets(insets)
    }

    fun scheduleAutoHide() {
        // Each call queues another message without removing earlier ones; toggleControls and
        // showControlsIfHidden clear the queue first.
        uiHandler.sendEmptyMessageDelayed(UI_ANIMATION_DELAY, 3000)
    }

    fun pausePlayback() {
        with(videoControllerView) {
            // The position is stored on the controller even when the player is already paused;
            // pause and the icon refresh happen only if it is playing.
            pausedFromOutside = true
            seekPosition = player.currentPosition.toInt()
            if (player.isPlaying) {
                player.pause()
                updatePlayPauseIcon()
            }
        }
    }

    fun toggleControls() {
        // The target state is read from the current visibility. A fade-out keeps the overlay
        // VISIBLE until it ends, so a tap during it asks to hide again.
        setUiElementsVisible(videoControllerView.visibility != View.VISIBLE)
        videoControllerView.show()
        cancelAutoHide()
        if (player.isPlaying) {
            // A paused video keeps its controls up until the next toggle.
            scheduleAutoHide()
        }
    }

    private fun setUiElementsVisible(visible: Boolean) {
        videoControllerView
            .animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(1000)
            .setInterpolator(b_2())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Making the overlay visible at the start lets a fade-in from alpha 0 be seen.
                    // The listener gets true here, before the fade-in, but gets false only after a
                    // fade-out completes.
                    videoControllerView.visibility = View.VISIBLE
                    if (visible) {
                        fullscreenModeListener(visible)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!visible) {
                        fullscreenModeListener(visible)
                    }
                    // INVISIBLE rather than GONE keeps the overlay's layout space while it is
                    // hidden.
                    videoControllerView.visibility = if (visible) VISIBLE else INVISIBLE
                }
            })
    }

    fun cancelAutoHide() {
        if (uiHandler.hasMessages(UI_ANIMATION_DELAY)) {
            uiHandler.removeMessages(UI_ANIMATION_DELAY)
        }
    }

    fun showControlsIfHidden() {
        if (videoControllerView.visibility != VISIBLE) {
            setUiElementsVisible(true)
            videoControllerView.show()
            cancelAutoHide()
        }
    }

    fun startPlayback(url: String, seekPosition: Int, shouldPlay: Boolean) {
        // Any previous player is released before a new one replaces it, so only one decoder is
        // held per view.
        if (::player.isInitialized) player.release()
        player = SimpleExoPlayer.Builder(context).build()
        videoControllerView.setMediaPlayer(PlayerControlAdapter(player))
        player.playWhenReady = shouldPlay
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        with(videoControllerView) {
                            show()

                            val duration = player.duration
                            // The bar's maximum is capped: a 25000 ms video gives 10000, and a
                            // 6000 ms video gives 6000.
                            progressBar.max =
                                if (duration > 10000) 10000 else duration
                        }

                        if (startPending) {
                            videoStartListener()
                            startPending = false

                            // This second seek repeats the one made right after prepare, now that
                            // the player is ready.
                            player.seekTo(seekPosition.toLong())

                            if (shouldPlay) {
                                scheduleAutoHide()
                            }
                        }
                    }
                    Player.STATE_ENDED -> {
                        setUiElementsVisible(true)
                        // Clearing playWhenReady also triggers onPlayWhenReadyChanged(false),
                        // which cancels any pending auto-hide, so the ended overlay stays up.
                        player.playWhenReady = false
                        videoControllerView.apply {
                            isIconFrozen = true
                            pauseButton.setImageDrawable(
                                resources.getDrawable(R.drawable.wilhelm_refresh, null)
                            )
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (playWhenReady) {
                    scheduleAutoHide()
                } else {
                    cancelAutoHide()
                }
            }

            override fun onRenderedFirstFrame() {
                // The preview is not made visible again in this class, so after a later
                // startPlayback the first frame is not covered by it.
                previewImageView.visibility = GONE
            }

            // Playback errors are intentionally ignored.
            override fun onPlayerError(error: PlaybackException) {
            }
        })

        // Network reads pass through the cache, with DefaultDataSourceFactory fetching whatever
        // the cache lacks.
        val dataSourceFactory = CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(DefaultDataSourceFactory(context))
            .setCache(cache)

        // This is the MediaSource representing the media to be played.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))

        // Prepare the player with the source.
        player.setMediaSource(videoSource)
        player.prepare()
        player.seekTo(seekPosition.toLong())
        // The view gets the player only after it is prepared and seeked.
        playerView.player = player
    }

    /**
     * Reads the live position in milliseconds, truncated to Int.
     */
    val seekPosition get() = player.currentPosition.toInt()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are compared with each control's getScreenBounds() rectangle.
        val x = ev.rawX.roundToInt()
        val y = ev.rawY.roundToInt()
        // Touches on the controls are left to the controls themselves.
        val inControlsZone = with(videoControllerView) {
            pauseButton.getScreenBounds().contains(x, y) ||
                bottomControlsArea.getScreenBounds().contains(x, y) ||
                backButton.getScreenBounds().contains(x, y) ||
                fullScreenButton.getScreenBounds().contains(x, y)
        }
        // Returning true for touches outside the controls diverts the gesture to onTouchEvent,
        // where it becomes a possible tap.
        return !inControlsZone
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetectorWrapper.onTouchEvent(event)
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming here
        // so the detector can see the tap's up event.
        return true
    }

    fun setBackClickListener(listener: () -> Unit) {
        videoControllerView.backClickListener = listener
    }

    fun setFullscreenButtonClickListener(listener: () -> Unit) {
        videoControllerView.fullScreenListener = listener
    }

    fun setPreviewImage(previewImage: Bitmap) {
        previewImageView.setImageBitmap(previewImage)
    }

    private inner class VideoTapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * A single tap toggles the overlay, with no double-tap handling.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            toggleControls()
            return true
        }
    }

    private class WeakViewHandler(view: VideoWithControlView) :
        Handler(Looper.getMainLooper()) {

        private val viewRef: WeakReference<VideoWithControlView> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // If the view has already been collected, the message is dropped.
                UI_ANIMATION_DELAY -> viewRef.get()?.let {
                    it.setUiElementsVisible(false)
                }
            }
        }
    }

    companion object {
        /**
         * The message code for the auto-hide; the delay itself is the 3000 ms in scheduleAutoHide.
         */
        private const val UI_ANIMATION_DELAY = 1
    }
}
