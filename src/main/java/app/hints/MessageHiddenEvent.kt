package app.hints

import analytics4.VersionedEvent

/** The floating button's message (tooltip) was hidden. */
class MessageHiddenEvent(version: Int) : VersionedEvent(
    "Floating Button - Message - Hidden",
    version = version
)
