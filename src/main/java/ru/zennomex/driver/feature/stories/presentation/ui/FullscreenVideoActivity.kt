/*
 * Plays one video full screen, using a path, a seek position and a paused flag taken from intent
 * extras. Before the activity is created it builds a playback cache from application-level
 * dependencies, and it hands that cache to the VideoWithControlView once the layout is set.
 * Callbacks from the view toggle the system bars, replace the progress bar with the player when
 * playback starts, and route its back button to back navigation. The lifecycle methods seek on
 * resume, pause on pause, and on destroy release the player and clear the insets listener.
 */
package ru.zennomex.driver.feature.stories.presentation.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import activity.BaseActivity
import androidx.core.view.isVisible
import app.di11.SchedulerProviderOwner
import app.di26.HasComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import app.player.cache.CacheDependencies
import app.player.cache.AppComponent as DaggerAppComponent
import app.stories.FullscreenInsetsListener
import com.google.android.exoplayer2.upstream.cache.Cache
import ru.zennomex.driver.R

class FullscreenVideoActivity : BaseActivity() {

    companion object {
        /**
         * Used as the seek position when the intent has no EXTRA_VIDEO_SEEK_POSITION extra.
         */
        const val DEFAULT_VALUE = 0

        private fun Activity.showSystemBars() {
            // On API 30 and above the WindowInsetsController is used; older releases set
            // systemUiVisibility flags instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(WindowInsets.Type.navigationBars() or WindowInsets.Type.statusBars())
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        private fun Activity.hideSystemBars() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.navigationBars() or WindowInsets.Type.statusBars())
            } else {
                // Pre-API 30 path: these flags hide the status and navigation bars while content
                // is laid out behind them.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
    }

    /**
     * Assigned in onBeforeCreate and read in onActivityReady; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cache: Cache
    lateinit var videoWithControlView: VideoWithControlView
    lateinit var rootView: View

    /**
     * The application must implement HasComponentDependencies, and its component must be a
     * SchedulerProviderOwner; the CacheDependencies are read as the stories screen reads them.
     */
    override fun onBeforeCreate() {
        val cacheDependencies = ComponentDependenciesHolder.getApplicationDependency<CacheDependencies>(this)
        val schedulerProviderOwner = (applicationContext as HasComponentDependencies<*>).applicationComponent
        // Each cast throws ClassCastException at startup if the application does not provide the
        // expected types.
        cache = DaggerAppComponent.builder()
            .cacheDependencies(cacheDependencies as CacheDependencies)
            .schedulerProviderOwner(schedulerProviderOwner as SchedulerProviderOwner)
            .build()
            .getCache()
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        setContentView(R.layout.stories_activity_fullscreen_video)
        videoWithControlView = findViewById(R.id.videoControlView)
        // The cache must be assigned before startPlayback is called at the end of this method.
        videoWithControlView.cache = cache
        rootView = findViewById(R.id.rootView)

        window.decorView.setOnApplyWindowInsetsListener(FullscreenInsetsListener(this))

        videoWithControlView.fullscreenModeListener = { isFullscreen ->
            if (isFullscreen) {
                showSystemBars()
            } else {
                hideSystemBars()
            }
        }

        // The progress bar stays visible until the view reports that playback has started.
        videoWithControlView.videoStartListener = {
            findViewById<View>(R.id.progressBar).isVisible = false
            videoWithControlView.isVisible = true
        }

        videoWithControlView.setBackClickListener {
            onBackPressed()
        }

        val seekPosition = intent.getIntExtra("EXTRA_VIDEO_SEEK_POSITION", DEFAULT_VALUE)
        val videoPath = intent.getStringExtra("EXTRA_VIDEO_PATH") ?: ""
        // Missing extras fall back to position 0 and a not-paused state.
        val isPaused = intent.getBooleanExtra("EXTRA_VIDEO_IS_PAUSE", false)

        // The paused flag is inverted before it is passed, so the third argument is true when the
        // video was not paused.
        videoWithControlView.startPlayback(videoPath, seekPosition, !isPaused)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onActivityReady, so the player is
        // always sought to the controller's stored position.
        val controllerView = videoWithControlView.videoControllerView
        val seekPosition = controllerView.seekPosition
        // A stored position of 0 is replaced by 1
        controllerView.player.seekTo(if (seekPosition == 0) 1 else seekPosition)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here keeps the video from playing while the activity is not in the foreground.
        videoWithControlView.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed. The insets listener is then removed
        // so the decor view no longer holds a FullscreenInsetsListener built with this activity.
        videoWithControlView.player.release()
        window.decorView.setOnApplyWindowInsetsListener(null)
    }
}
