package app.stories.analytics

import analytics4.Tracker
import app.story.DispatchId
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason

/**
 * What the stories screen reports when it closes: the story shown, its page counts, how it was
 * closed, or the deeplink it opened. Starts with no story (the invalid id) and no page count (-1).
 */
class StoryAnalyticsTracker(val analytics: Tracker) {
        var storyStartTime = 0L
        var storyElapsed = 0L
        var isMandatory = false
        var closeReason: StoryCloseReason? = null
        var shownPagesCount = 0
        var deeplink = ""
        var storyId = DispatchId.INVALID.getStoryId()
        var pagesCount = -1
        /** The trigger the stories were opened by (StoriesFragment's trigger path); null for a given list. */
        var trigger: String? = null
    }
