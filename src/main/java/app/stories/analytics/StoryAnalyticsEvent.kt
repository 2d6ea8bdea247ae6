/*
 * Kinds of story analytics event, each paired with the fixed string held in value.
 */
package app.stories.analytics

enum class StoryAnalyticsEvent(val value: String) {
    TIMER("timer expired"),
    BUTTON_CLICK("proceed button click"),
    SWIPE("swipe"),
    CLOSE_ICON("close icon"),
    NEXT_STORY_TAP("next_story_tap"),
    ERROR_BUTTON_CLICK("error button click"),
    UNDEFINED("undefined")
}
