/*
 * Builds a playback overlay for a MediaController.MediaPlayerControl, with play/pause, seek bar,
 * elapsed and total time, back and fullscreen controls. The order of calls matters: setContainer
 * inflates and binds the views and records the anchor, and setMediaPlayer must follow before show
 * or any seeking touches the player. show adds the controller to the anchor once and starts
 * ProgressHandler, which refreshes the bar every 30 ms while playing. During a drag, SeekListener
 * sets isUserSeeking and isIconFrozen, which stop both the polling and the icon updates until the
 * finger lifts. The handler and listeners reach the controller only through WeakReference.
 */
package app.stories

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.core.view.WindowInsetsCompat
import ru.zennomex.driver.R

class StoriesVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read by updateProgress, updatePlayPauseIcon, the click and seek listeners and the handler,
     * so it must be set before any of them run.
     */
    lateinit var player: MediaController.MediaPlayerControl
    private lateinit var anchor: ViewGroup
    /**
     * Lets show add the controller to the anchor only once, and is one of the conditions the
     * handler needs to keep polling.
     */
    private var isAttached = false
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, updateProgress
     * returns early and the handler stops rescheduling.
     */
    var isUserSeeking = false
    var isPaused = false
    /**
     * While true, updatePlayPauseIcon does nothing, so neither the icon nor isPaused changes
     * during a drag.
     */
    var isIconFrozen = false

    /** Set when the screen pauses the video; seekPosition is where it stood, to seek back to. */
    var pausedFromOutside = false
    var seekPosition = 0
    private lateinit var view: View

    /**
     * The no-op defaults let the controller run before the host assigns callbacks.
     * interactionListener fires after every play/pause click.
     */
    var interactionListener: () -> Unit = {}
    var backClickListener: () -> Unit = {}
    var fullScreenListener: () -> Unit = {}

    lateinit var pauseButton: ImageView
    lateinit var fullScreenButton: ImageView
    lateinit var progressBar: ProgressBar
    private lateinit var endTimeTextView: TextView
    lateinit var currentTimeTextView: TextView
    lateinit var bottomControlsArea: View
    lateinit var backButton: View

    private var pauseButtonVisible = true

    private var mode = 1

    companion object {
        /**
         * Used as the top padding when window insets are applied.
         */
        const val defaultValue = 0
        private const val SHOW_PROGRESS_MSG = 2
    }

    val progressHandler = ProgressHandler(this)
    private val pauseClickListener = PlayerClickListener(this, PlayerClickListener.KEY_ID_PAUSE)
    private val seekBarChangeListener = SeekListener(this)

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * controller must be created on a thread with a Looper.
     */
    class ProgressHandler(player: StoriesVideoController) : Handler() {
        private val ownerRef: WeakReference<StoriesVideoController> = WeakReference(player)

        override fun handleMessage(msg: Message) {
            val player = ownerRef.get() ?: return
            when (msg.what) {
                SHOW_PROGRESS_MSG -> {
                    player.updateProgress()

                    // Rescheduling stops once any condition fails. Only show or
                    // onStopTrackingTouch starts the chain again.
                    if (!player.isUserSeeking && player.isAttached && player.player.isPlaying) {
                        val newMessage = obtainMessage(SHOW_PROGRESS_MSG)
                        sendMessageDelayed(newMessage, 30L)
                    }
                }
            }

        }
    }

    /**
     * Example: 3_599_600 ms becomes 3_600_100, then 3_600_000, which is 1 h 0 min 0 s and gives
     * "1:00:00". 61_400 ms becomes 61_000 and gives "01:01".
     */
    fun formatTime(timeMs: Int): String {
        // rounded to the nearest second
        val millis = (timeMs.toLong() + 500L) / 1000L * 1000L
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
            TimeUnit.MINUTES.toSeconds(minutes) -
            TimeUnit.HOURS.toSeconds(hours)
        // A fresh Formatter on each call keeps earlier output from piling up in the builder.
        val formatter = Formatter(StringBuilder(), Locale.getDefault())
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    fun updateProgress() {
        if (isUserSeeking) return

        val position = player.currentPosition
        val duration = player.duration

        // The bar max is 10_000. The position is scaled on Long: 30_000 of 60_000 ms
        // gives 5_000, and 2_500 of 5_000 ms gives 5_000 as well, so short media also fill
        // the whole bar.
        val progress = if (duration > 0) {
            (progressBar.max.toLong() * position / duration).toInt()
        } else {
            // With an unknown or zero duration, the raw position goes to the bar, and the
            // ProgressBar clamps it to its max.
            position
        }
        progressBar.progress = progress

        endTimeTextView.text = formatTime(duration)
        currentTimeTextView.text = formatTime(position)
    }

    /**
     * Seeking is wired only if the layout's bar really is a SeekBar. Max 10_000 is the scale that
     * both updateProgress and SeekListener divide against.
     */
    private fun bindViews(root: View) {
        pauseButton = root.findViewById(R.id.pauseButton)
        pauseButton.visibility = if (pauseButtonVisible) View.VISIBLE else View.GONE;
        pauseButton.setOnClickListener(pauseClickListener)
        fullScreenButton = root.findViewById(R.id.fullscreenButton)
        fullScreenButton.setOnClickListener(
            PlayerClickListener(
                this,
                PlayerClickListener.KEY_ID_FULL_SCREEN
            )
        )
        progressBar = root.findViewById(R.id.seekBarProgress)
        (progressBar as? SeekBar)?.setOnSeekBarChangeListener(seekBarChangeListener)
        progressBar.max = 10_000
        endTimeTextView = root.findViewById(R.id.endTimeTextView)
        currentTimeTextView = root.findViewById(R.id.currentTimeTextView)
        bottomControlsArea = root.findViewById(R.id.controlsContainer)
        backButton = root.findViewById(R.id.backButton)
        backButton.setOnClickListener { backClickListener() }
        val controllerRoot: View = root.findViewById(R.id.controller_root_view)
    }

    /**
     * When the view is inflated from XML, view is not yet set, so binding waits for setContainer.
     */
    override fun onFinishInflate() {
        if (::view.isInitialized) bindViews(view)
        super.onFinishInflate()
    }

    /**
     * Pads the controls by the left, right and bottom system insets so they clear the navigation
     * bar, with the top fixed at zero. bottomControlsArea must already be bound.
     */
    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, null)
        bottomControlsArea.setPadding(
            insetsCompat.systemWindowInsetLeft,
            defaultValue,
            insetsCompat.systemWindowInsetRight,
            insetsCompat.systemWindowInsetBottom
        )
        return super.dispatchApplyWindowInsets(insets)
    }

    /**
     * The first call refreshes progress, focuses the pause button and adds the controller to fill
     * the anchor. Every call refreshes the icon and posts a progress update.
     */
    fun show() {
        if (!isAttached) {
            updateProgress()
            pauseButton.requestFocus()
            val tlp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM
            )

            anchor.addView(this, tlp)

            isAttached = true
        }
        updatePlayPauseIcon()
        progressHandler.sendEmptyMessage(SHOW_PROGRESS_MSG)
    }

    /**
     * A touch shows the controller and consumes the event. A trackball event shows it but is
     * passed on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        show()
        return true
    }

    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        show()
        return false
    }

    /**
     * isPaused is derived from player.isPlaying here, so it replaces whatever a click set.
     */
    fun updatePlayPauseIcon() {
        if (isIconFrozen) return
        val drawable = if (player.isPlaying) {
            isPaused = false
            resources.getDrawable(R.drawable.wilhelm_pause, null)
        } else {
            isPaused = true
            resources.getDrawable(R.drawable.wilhelm_play, null)
        }

        pauseButton.setImageDrawable(drawable)
    }

    /**
     * removeAllViews drops any layout from an earlier call before a new one is inflated and bound,
     * so repeated calls do not stack layouts.
     */
    fun setContainer(view: ViewGroup) {
        anchor = view
        removeAllViews()

        val inflate =
            LayoutInflater.from(context).inflate(R.layout.stories_video_controller_layout, null)
        this.view = inflate
        bindViews(inflate)
        addView(this.view)
    }

    /**
     * keyId chooses the action: KEY_ID_PAUSE toggles playback and KEY_ID_FULL_SCREEN calls
     * fullScreenListener.
     */
    internal class PlayerClickListener(
        player: StoriesVideoController,
        private val keyId: Int
    ) : View.OnClickListener {
        val player: WeakReference<StoriesVideoController> = WeakReference(player)

        override fun onClick(v: View) {
            val player = player.get() ?: return

            when (keyId) {
                KEY_ID_PAUSE -> {
                    // The branch follows isPaused, then updatePlayPauseIcon recomputes it from the
                    // player's real state.
                    if (player.isPaused) {
                        player.player.start()
                        player.isPaused = false
                        player.updatePlayPauseIcon()
                    } else {
                        player.player.pause()
                        player.isPaused = true
                        player.updatePlayPauseIcon()
                    }
                    player.interactionListener()
                }

                KEY_ID_FULL_SCREEN -> {
                    player.fullScreenListener()
                }
            }
        }

        companion object {
            const val KEY_ID_PAUSE = 1
            const val KEY_ID_FULL_SCREEN = 0
        }
    }

    internal class SeekListener(player: StoriesVideoController) : SeekBar.OnSeekBarChangeListener {
        val player: WeakReference<StoriesVideoController> = WeakReference(player)

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            val player = player.get() ?: return
            // check makes start and stop alternate. A second start without a stop throws
            // IllegalStateException.
            check(!player.isUserSeeking)

            player.isUserSeeking = true
            player.isIconFrozen = true
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val player = player.get() ?: return

            // Programmatic changes, such as those updateProgress makes, are not treated as seeks.
            if (!fromUser) {
                return
            }

            // Values within 2 of max snap to the full duration. With duration 60_000, progress
            // 5_000 gives 30_000 ms and 9_998 gives 60_000 ms. Long math avoids overflow, since
            // 3_600_000 × 10_000 exceeds Int.
            val thisComeThePosition = if (progress >= player.progressBar.max - 2) {
                player.player.duration.toLong()
            } else {
                player.player.duration.toLong() * progress / player.progressBar.max
            }
            player.player.seekTo(thisComeThePosition.toInt())
            player.currentTimeTextView.text = player.formatTime(thisComeThePosition.toInt())
        }

        /**
         * Re-reads the player's actual position before polling restarts, then lets icon updates
         * resume.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val player = player.get() ?: return
            check(player.isUserSeeking)

            player.isUserSeeking = false
            player.updateProgress()
            player.progressHandler.sendEmptyMessage(SHOW_PROGRESS_MSG)
            player.isIconFrozen = false
        }
    }

    /**
     * Refreshes the icon at once, which needs pauseButton bound by setContainer first.
     */
    fun setMediaPlayer(player: MediaController.MediaPlayerControl) {
        this.player = player
        updatePlayPauseIcon()
    }

    /**
     * GONE rather than INVISIBLE, so the hidden controller takes no layout space.
     */
    fun setVisibility(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
