package app.stories.analytics

import analytics4.Tracker
import app.story.DispatchId
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason

/**
 * Mutable playback state; starts unpaused at index 0 with no current story.
 */
class StoryAnalyticsTracker(val analytics: Tracker) {
        var storyStartTime = 0L
        var storyElapsed = 0L
        var isPaused = false
        var currentStory: StoryCloseReason? = null
        var storyIndex = 0
        var lastEventId = ""
        var lastEventTime = DispatchId.INVALID.getStoryId()
        var lastPosition = -1
    }
