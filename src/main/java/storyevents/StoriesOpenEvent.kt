package storyevents

import analytics4.VersionedEvent

/** The stories screen opened for a trigger (StoriesFragment's trigger path). */
class StoriesOpenEvent(trigger: String) : VersionedEvent(
    "Stories - Open",
    mutableMapOf("trigger" to trigger)
)
