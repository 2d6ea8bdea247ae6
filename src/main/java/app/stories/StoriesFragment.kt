/*
 * Shows stories in a bottom sheet, either from a list passed in arguments or loaded by a trigger
 * name. Dependencies are injected in onAttach, then initViews sets up the video cache, finds the
 * views and configures the view model. The view model's LiveData drives StoryTransition, which
 * builds a StoriesView per story through createStoriesView and animates between them. Pause and
 * resume keep the analytics helper's viewing time and the view's visibility in step, and
 * onDestroyView cancels any running animation and drops view references.
 */
package app.stories

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.di11.SchedulerProviderOwner
import app.bottomsheet.BottomSheetFragment
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import app.factory.BitmapCache
import livedata.observeNotNull
import app.stories.CloseBottomSheetAction as StoriesFinishedObserver
import app.stories.BackgroundVisibilityUpdater as LoadingObserver
import app.stories.BackgroundUpdater as ErrorObserver
import observer.EventObserver
import app.ride.timer.IntervalTask
import app.ride.timer.TaskScheduler
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import ru.zennomex.driver.feature.stories.presentation.utils.StoriesCacheUtils
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import story.StoryModel
import app.player.cache.CacheDependencies
import app.player.cache.AppComponent as DaggerStoriesComponent
import storyevents.StoriesOpenEvent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StoriesFragment : BottomSheetFragment(R.layout.stories_layout_fragment) {

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cache: Cache

    @Inject
    lateinit var primaryScreensPriorityManager: TaskScheduler

    /**
     * Held by the fragment so lifecycle callbacks and StoryTransition can reach the story on
     * screen; null before the first story and after onDestroyView.
     */
    var storiesView: StoriesView? = null
    var progressBar: ProgressBar? = null
    var errorView: View? = null
    lateinit var backgroundView: View
    lateinit var storiesViewContainer: FrameLayout
    lateinit var viewModel: StoriesViewModel
    /**
     * Holds the running transition animator so it can be cancelled when the view is destroyed.
     */
    internal val animatorHolder = AnimatorHolder()

    companion object {
        // When the sheet must close on finish, user touch is disabled, and onBackPressed then
        // returns true.
        fun newInstance(triggerName: String, isNeedToCloseOnFinish: Boolean): StoriesFragment {
            return StoriesFragment().apply {
                arguments = bundleOf(
                    "trigger" to triggerName,
                    "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name,
                    "user_touch_mode" to (if (isNeedToCloseOnFinish) BottomSheetFragment.UserTouchMode.DISABLED.name else BottomSheetFragment.UserTouchMode.ENABLED.name)
                )
            }
        }
    }

    /**
     * Expects exactly one of stories or trigger; with neither, no data is set but the observers
     * are still attached.
     */
    private fun setupViewModel(stories: List<StoryModel>? = null, trigger: String? = null) {
        viewModel = ViewModelProvider(this, viewModelFactory).get(StoriesViewModel::class.java)
        if (stories != null) {
            viewModel.setStories(stories)
        } else if (trigger != null) {
            // For a trigger, the open event is sent first, then a single story is loaded on the io
            // scheduler and wrapped in a one-item list; loading and error flags are set on the ui
            // scheduler.
            with(viewModel) {
                storiesAnalyticsHelper.trigger = trigger
                storiesAnalyticsHelper.analytics.dispatchScreen(StoriesOpenEvent(trigger))
                addDisposable(
                    loadStoryUseCase.load(trigger).map { listOf(it) }
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe { loadingEvent.value = true }
                        .doOnSuccess { loadingEvent.value = false }
                        .doOnError { errorEvent.value = true }
                        .subscribe({ setStories(it) }, { })
                )
            }
        }

        // Observers use the view lifecycle, so they stop when the view is destroyed while the view
        // model lives on.
        viewModel.storyLiveData.observeNotNull(viewLifecycleOwner, StoryTransition(this))
        viewModel.finishedEvent.observe(viewLifecycleOwner, EventObserver(StoriesFinishedObserver(this)))
        viewModel.loadingEvent.observeNotNull(viewLifecycleOwner, LoadingObserver(this))
        viewModel.errorEvent.observeNotNull(viewLifecycleOwner, ErrorObserver(this))
    }

    /**
     * Adds the new view to the container before wiring callbacks; the caller decides when it
     * becomes the fragment's storiesView.
     */
    fun createStoriesView(story: StoryModel): StoriesView = StoriesView(requireContext(), null).apply {
        storiesViewContainer.addView(this)

        interactionCallback = InteractionCallbacks(this@StoriesFragment)
        storyFinishedCallback = {
            viewModel.handleStoryFinished(it)
        }
        videoCache = this@StoriesFragment.cache
        // Inside this apply block, unqualified names resolve to the new StoriesView first, so
        // these visibility changes apply to that view.
        onPageReadyCallback = onPageReady@{ _, isFirstLoad ->
            isSkippable = true
            progressBar.visibility = View.GONE
            workLayout.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            updateHeaderVisibility()

            // On first load the page appears without the fade-in.
            if (isFirstLoad) return@onPageReady

            // Fade the page indicator and the visible page views in one after another
            val viewsToAnimate = buildList {
                add(pagesIndicatorView)
                currentPage?.getVisibleViews()?.let { addAll(it) }
            }
            viewsToAnimate.forEach { it.alpha = 0f }

            // Each view starts 100 ms after the previous one and fades for 150 ms: the indicator
            // at 0 ms, the first page view at 100 ms, the second at 200 ms.
            val startDelay = 100L
            viewsToAnimate.forEachIndexed { index, view ->
                view.animate()
                    .alpha(1f)
                    .setInterpolator(StoriesView.interpolator)
                    .setDuration(150L)
                    .setStartDelay(startDelay * index)
                    .start()
            }
        }

        showStory(story)
    }

    override fun initViews(view: View) {
        // Any cache left from an earlier instance is released before a new one is opened on the
        // same directory.
        StoriesCacheUtils.cache?.release()
        val databaseProvider = StandaloneDatabaseProvider(requireContext())
        val simpleCacheDir = File(requireContext().cacheDir, "cache_video_stories")
        // Least recently used entries are evicted once the cache exceeds 50 MiB, that is
        // 52,428,800 bytes.
        val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(50L * 1024 * 1024)
        StoriesCacheUtils.cache =
            SimpleCache(simpleCacheDir, leastRecentlyUsedCacheEvictor, databaseProvider)


        storiesViewContainer = view.findViewById(R.id.storiesViewContainer)
        backgroundView = view.findViewById(R.id.backgroundStoriesView)
        progressBar = view.findViewById(R.id.progressBar)
        errorView = view.findViewById(R.id.errorLayout)
        // A "stories" argument takes precedence over "trigger"; the stored parcelables must all be
        // StoryModel or the cast throws.
        if (requireArguments().containsKey("stories")) {
            setupViewModel(stories = requireNotNull(requireArguments().getParcelableArray("stories"))
                .map { it as StoryModel }
                .toList())
        } else if (requireArguments().containsKey("trigger")) {
            setupViewModel(
                trigger = requireNotNull(requireArguments().getString("trigger"))
            )
        } else {
            throw IllegalStateException("No Arguments Passed to Stories Screen")
        }

        // StoriesCacheUtils receives this fragment's lifecycle events, which it can use to manage
        // the cache created above.
        lifecycle.addObserver(StoriesCacheUtils)
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before super.onAttach and before initViews, which both rely on
        // the injected fields.
        DaggerStoriesComponent.builder()
            .cacheDependencies(ComponentDependenciesHolder.getApplicationDependency<CacheDependencies>(context))
            .schedulerProviderOwner(ComponentDependenciesHolder.getApplicationDependency<SchedulerProviderOwner>(context))
            .build()
            .inject(this)

        super.onAttach(context)
    }

    override fun onBackPressed(): Boolean {
        // Returns true only in the disabled touch mode set by newInstance; in every other case it
        // returns false.
        return arguments?.getString("user_touch_mode") == BottomSheetFragment.UserTouchMode.DISABLED.name
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mode 1 is the task mode passed to the scheduler's removal here.
        primaryScreensPriorityManager.removeTask(IntervalTask(mode = 1))
        storiesView = null
        // Cancelling stops a running transition from ending after the view is gone.
        animatorHolder.animator?.cancel()
        animatorHolder.animator = null
        BitmapCache.imageCache.clear()
    }

    override fun onPause() {
        super.onPause()
        with(viewModel.storiesAnalyticsHelper) {
            // Adds whole seconds viewed since the last resume to storyStartTime: a resume followed
            // by a pause 12.7 s later adds 12, since toSeconds truncates.
            val now = System.nanoTime()
            val elapsed = TimeUnit.NANOSECONDS.toSeconds(now - storyElapsed)
            storyElapsed = 0L
            storyStartTime += elapsed
        }
        storiesView?.setStoriesVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // Starts a new viewing interval that the next onPause will measure.
        viewModel.storiesAnalyticsHelper.storyElapsed = System.nanoTime()
        storiesView?.setStoriesVisible(true)
    }
}
