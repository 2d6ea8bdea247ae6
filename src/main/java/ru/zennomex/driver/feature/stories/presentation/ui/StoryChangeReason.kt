package ru.zennomex.driver.feature.stories.presentation.ui

/**
 * Passed to InteractionCallback.onPageChanged to tell why the page changed; value is what
 * analytics receives.
 */
enum class StoryChangeReason(val value: String) {
    INITIAL_OPEN("Initial open"),
    CLICK("Click"),
    TIMER("Timer")
}
