/*
 * Lists the reasons a story closes, as passed to StoriesView.storyFinishedCallback.
 */
package ru.zennomex.driver.feature.stories.presentation.ui

enum class StoryCloseReason {
    BUTTON_CLICK,
    NEXT_STORY_TAP,
    TIMER,
    SWIPE,
    ERROR_CLOSE_BUTTON,
    CLOSE_ICON_CLICK
}
