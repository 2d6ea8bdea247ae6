/*
 * Holds the state of the stories screen. setStories takes the list, builds preload URLs for each
 * page and shows the first story; handleStoryFinished then moves through the list or signals the
 * end. showStory sets currentStory and fills storiesAnalyticsHelper, whose values onCleared turns
 * into one close or deeplink analytics event. Observers read storyLiveData for which story to show
 * and finishedEvent for when to leave. isPaused stops automatic advancing and the soft update on
 * clear.
 */
package app.stories

import analytics4.Tracker
import analytics.event.AnalyticsScreenEvent
import app.ErrorLogConsumer
import app.errorlog.LogRunnable
import app.settings4.ErrorReporter
import app.factory.StoriesPageUrlExecutor
import app.livedata.SingleEventLiveData
import app.retry.createBackoffRetry
import app.stories.analytics.StoryAnalyticsTracker
import app.stories.analytics.StoryAnalyticsEvent as StoryCloseType
import app.analytics3.AnalyticsEvent2 as StoryClosedEvent
import app.stories.analytics.event.StoryDeeplinkEvent
import app.story.DispatchId as StoryIdType
import app.util.getPreloadUrls
import androidx.lifecycle.MutableLiveData
import base.viewmodel.BaseViewModel
import logging.Logger
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason
import schedulers.SchedulerProvider
import stories.usecase.LoadStoryUseCase
import stories.usecase.MarkStoryAsShownUseCase
import app.stories.ObserveStoriesDeeplinkUseCase
import stories.usecase.PreloadNeighboringImagesUseCase
import stories.StoriesSoftUpdatingUseCase
import stories.usecase.StoryPreloadItem
import story.Page2 as PageData
import story.ShowType
import story.StoryModel

/**
 * [BaseViewModel] для экрана историй.
 *
 * @property storiesAnalyticsHelper аналитика историй.
 * @property markStoryAsShownUseCase юз кейс для пометки истории прочитанной.
 * @property observeStoriesDeeplinkUsecase юз кейс обработки дип ссылки для истории.
 */
class StoriesViewModel(
    val storiesAnalyticsHelper: StoryAnalyticsTracker,
    private val markStoryAsShownUseCase: MarkStoryAsShownUseCase,
    val observeStoriesDeeplinkUsecase: ObserveStoriesDeeplinkUseCase,
    val schedulerProvider: SchedulerProvider,
    val preloadNeighboringImagesUseCase: PreloadNeighboringImagesUseCase,
    private val storiesPageUrlExecutor: StoriesPageUrlExecutor,
    private val storiesSoftUpdatingUseCase: StoriesSoftUpdatingUseCase,
    private val analytics: Tracker,
    val loadStoryUseCase: LoadStoryUseCase
) : BaseViewModel() {

    /**
     * Replaced only through setStories, which also rebuilds storyPreloadItems from it.
     */
    var stories: List<StoryModel> = emptyList()
        private set

    /**
     * Cleared on every showStory; its size becomes shownPagesCount when a story finishes.
     */
    val shownStoryIds = LinkedHashSet<Long>()

    /**
     * Holds one entry per page of every story, in story order and then page order; see setStories.
     */
    var storyPreloadItems: List<StoryPreloadItem> = emptyList()

    /**
     * Written with value, which LiveData requires to happen on the main thread.
     */
    val storyLiveData = MutableLiveData<StoryState>()
    /**
     * One-shot signal to leave the screen. It is sent after the last story, when a story finishes
     * while paused, or on the error close button.
     */
    val finishedEvent = SingleEventLiveData<Boolean>()
    /** Whether the stories of a trigger are loading (StoriesFragment shows its progress bar meanwhile). */
    val loadingEvent = MutableLiveData<Boolean>()
    @JvmField val closeEvent = SingleEventLiveData<Boolean>()
    @JvmField val errorEvent = SingleEventLiveData<Boolean>()

    /**
     * The story being shown. It is null until showStory runs, and while it is null
     * handleStoryFinished stops after its analytics update.
     */
    var currentStory: StoryModel? = null

    /**
     * When true, a finished story closes the screen instead of advancing, and onCleared skips the
     * soft update.
     */
    var isPaused = false

    override fun onCleared() {
        // The soft update for the current story runs only if a story was shown and the screen is
        // not paused.
        currentStory?.id?.let { storyId ->
            if (!isPaused) {
                storiesSoftUpdatingUseCase.onUpdateEvent(storyId)
            }
        }
        val helper = storiesAnalyticsHelper
        // A close event needs the story id and page count that showStory sets. Without them a
        // pending deeplink is reported instead, and if there is no deeplink either, the missing
        // setup is logged as an error.
        if (helper.storyId != StoryIdType.INVALID.getStoryId() && helper.pagesCount != -1) {
            // Maps each close reason to its analytics counterpart; any reason without one becomes
            // UNDEFINED.
            val closeType = when (helper.closeReason) {
                StoryCloseReason.TIMER -> StoryCloseType.TIMER
                StoryCloseReason.BUTTON_CLICK -> StoryCloseType.BUTTON_CLICK
                StoryCloseReason.SWIPE -> StoryCloseType.SWIPE
                StoryCloseReason.CLOSE_ICON_CLICK -> StoryCloseType.CLOSE_ICON
                StoryCloseReason.ERROR_CLOSE_BUTTON -> StoryCloseType.ERROR_BUTTON_CLICK
                StoryCloseReason.NEXT_STORY_TAP -> StoryCloseType.NEXT_STORY_TAP
                else -> StoryCloseType.UNDEFINED
            }
            helper.analytics.track(
                StoryClosedEvent(
                    helper.storyId,
                    helper.storyElapsed,
                    helper.pagesCount,
                    helper.shownPagesCount,
                    helper.isMandatory,
                    closeType
                )
            )
        } else if (helper.deeplink.isNotEmpty()) {
            helper.analytics.track(StoryDeeplinkEvent(helper.deeplink))
            // Cleared so the same deeplink is not reported again.
            helper.deeplink = ""
        } else {
            val error = IllegalStateException("StoriesAnalyticsHelper isn't initialized")
            Logger.error(error)
            helper.analytics.logError("StoriesAnalyticsHelper isn't initialized")
        }
        disposables.b()
    }

    /**
     * Пометить историю как прочитанную.
     */
    fun markStoryAsShown(storyId: Long) {
        // Runs on a new thread, logs each failure, then retries with backoff. The final outcome
        // goes to the log runnable or to the error reporter.
        markStoryAsShownUseCase.markStoryRead(storyId)
            .subscribeOn(schedulerProvider.newThread())
            .observeOn(schedulerProvider.trampoline())
            .doOnError(ErrorLogConsumer.LOG_ERROR)
            .retryWhen(createBackoffRetry())
            .subscribe(LogRunnable.LOG_STORIES_SHOWN_SENT, ErrorReporter.WRAPPED_ERROR_0)
    }

    /**
     * Загрузить историю.
     */
    fun setStories(stories: List<StoryModel>) {
        this.stories = stories
        // Example: stories of 3 and 2 pages give 5 items. Image pages use imageUri, video pages
        // use their preview URI, and other page kinds get no URLs.
        storyPreloadItems = this.stories.flatMap {
            it.pages.map { page ->
                val urls: List<String> = when (val pageData = page.pageData) {
                    is PageData.PageWithImage -> pageData.imageUri.toString().getPreloadUrls()
                    is PageData.PageWithImageOnBackground -> pageData.imageUri.toString().getPreloadUrls()
                    is PageData.PageWithPreviewVideo -> pageData.videoPreviewUri.toString().getPreloadUrls()
                    is PageData.PageWithVideo -> pageData.videoPreviewUri.toString().getPreloadUrls()
                    is PageData.PageWithVideoOnBackground -> pageData.videoPreviewUri.toString().getPreloadUrls()
                    else -> emptyList()
                }
                StoryPreloadItem(page.pageId, urls)
            }
        }
        // stories must not be empty, since first() throws on an empty list. showStory runs before
        // the state is posted, so observers find currentStory and the analytics already set.
        showStory(stories.first())
        storyLiveData.value = StoryState.ShowStory(stories.first())
    }

    fun handleStoryFinished(type: StoryCloseReason) {
        // These are written before the null check, so the analytics keep the last reason even when
        // there is no current story.
        storiesAnalyticsHelper.closeReason = type
        storiesAnalyticsHelper.shownPagesCount = shownStoryIds.size
        val current = currentStory ?: return
        // A mandatory story counts as read only when it is closed by its button or by the close
        // icon.
        if (current.showType == ShowType.MANDATORY &&
            (type == StoryCloseReason.BUTTON_CLICK || type == StoryCloseReason.CLOSE_ICON_CLICK)) {
            markStoryAsShown(current.id)
        }

        // BUTTON_CLICK, TIMER and NEXT_STORY_TAP advance and ERROR_CLOSE_BUTTON closes the screen.
        // Other reasons, such as SWIPE or CLOSE_ICON_CLICK, change no navigation here.
        when (type) {
            StoryCloseReason.BUTTON_CLICK,
            StoryCloseReason.TIMER,
            StoryCloseReason.NEXT_STORY_TAP -> {
                // While paused, the screen closes rather than moving on.
                if (isPaused) {
                    finishedEvent.value = true
                } else {
                    val index = stories.indexOf(currentStory)
                    // Example: with 3 stories, finishing index 1 shows index 2 as ShowNextStory,
                    // and finishing index 2 closes the screen.
                    if (index == stories.size - 1) {
                        finishedEvent.value = true
                    } else {
                        val nextStory = stories[index + 1]
                        showStory(nextStory)
                        storyLiveData.value = StoryState.ShowNextStory(nextStory)
                    }
                }
            }
            StoryCloseReason.ERROR_CLOSE_BUTTON -> finishedEvent.value = true
            else -> {
                "onStoryFinished() with $type"
            }
        }
    }

    /**
     * Resets per-story state. It sets the current story, fills the analytics helper's id, page
     * count and mandatory flag, clears shownStoryIds and tracks a screen event for the story.
     */
    fun showStory(story: StoryModel) {
        currentStory = story
        val helper = storiesAnalyticsHelper
        helper.storyId = story.id
        helper.pagesCount = story.pages.size
        storiesAnalyticsHelper.isMandatory = story.showType == ShowType.MANDATORY
        shownStoryIds.clear()
        analytics.track((AnalyticsScreenEvent(story.id, 17)))
    }

    /**
     * Tells observers which story to show and in which direction; every case carries that story.
     */
    sealed class StoryState(open val story: StoryModel) {

        data class ShowStory(override val story: StoryModel) : StoryState(story)
        data class ShowNextStory(override val story: StoryModel) : StoryState(story)
        data class ShowPreviousStory(override val story: StoryModel) : StoryState(story)

    }
}
