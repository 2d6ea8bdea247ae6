package app.stories.analytics.event

import analytics4.VersionedEvent

/** The driver followed a story's deeplink; sent when the stories screen closes. */
class StoryDeeplinkEvent(deeplink: String) : VersionedEvent(
    "Stories - Deeplink",
    mutableMapOf("deeplink" to deeplink)
)
