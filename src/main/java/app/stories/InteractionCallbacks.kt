/*
 * Connects a StoriesView's interaction callbacks to the view model and tracker owned by the
 * StoriesFragment passed in as `analytics`. Page changes record the page as shown, preload nearby
 * images and send a screen event. A back press on the first page steps to the previous story.
 * Progress updates send an event and raise the finished flag once the last page of the last story
 * is reached. Opened links are forwarded to the view model, which is then paused.
 */
package app.stories

import analytics.event.AnalyticsScreenOpenEvent
import analytics.event.ScreenAnalyticsEvent
import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import ru.zennomex.driver.feature.stories.presentation.ui.StoryChangeReason
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason
import story.ShowType

class InteractionCallbacks(
    private val analytics: StoriesFragment
) :
    StoriesView.InteractionCallback {
    override fun onPageChanged(
        storyId: Long,
        reason: StoryChangeReason,
        previousPageId: Long,
        pageId: Long
    ) {
        // Only the first page shown on opening the screen counts as initial, so optional stories
        // are marked shown once rather than on every page flip.
        val initial = reason == StoryChangeReason.INITIAL_OPEN

        with(analytics.viewModel) {
            currentStory?.let { story ->
                if (story.showType == ShowType.OPTIONAL && initial) {
                    markStoryAsShown(story.id)
                }

                // Added even when currentStory is null is not possible here, since this block runs
                // only when a current story exists.
                shownStoryIds += pageId
                // Image preloading errors are swallowed; the disposable is kept by the view model
                // so the load stops with it.
                addDisposable(
                    preloadNeighboringImagesUseCase.loadImagesAround(
                        pageId,
                        storyPreloadItems
                    )
                        .subscribe({ }, { })
                )
            }
        }
        analytics.analytics.dispatchScreen(
            AnalyticsScreenOpenEvent(
                storyId,
                reason,
                previousPageId,
                pageId
            )
        )
    }

    override fun onFirstPageBackPressed() {
        with(analytics.viewModel) {
            // indexOf returns -1 when currentStory is null or not in the list, and 0 for the first
            // story; in both cases nothing happens, so back on the first page of the first story
            // is ignored.
            val currentIndex = stories.indexOf(currentStory)

            if (currentIndex > 0) {
                val newStory = stories[currentIndex - 1]
                showStory(newStory)

                // Emitting ShowPreviousStory makes StoryTransition slide the new view in from the
                // left.
                storyLiveData.value =
                    StoriesViewModel.StoryState.ShowPreviousStory(newStory)
            }
        }
    }

    override fun onProgressUpdate(storyId: Long, pageId: Long) {
        analytics.analytics.dispatchScreen(
            ScreenAnalyticsEvent(
                storyId,
                pageId,
                28
            )
        )
        with(analytics.viewModel) {
            // Only the final page of the final story raises finishedEvent, for example pageId 7
            // when the last story's last page has id 7.
            if (stories.last().id == storyId &&
                stories.last().pages.last().pageId == pageId
            ) {
                finishedEvent.value = true
            }
        }
    }

    override fun onStoryCompleted() {
        analytics.viewModel.handleStoryFinished(StoryCloseReason.NEXT_STORY_TAP)
    }

    override fun onLinkOpened(deeplink: String) {
        analytics.viewModel.apply {
            observeStoriesDeeplinkUsecase.send(deeplink)
            // The view model is paused while the link's target is handled.
            isPaused = true
        }
    }
}
