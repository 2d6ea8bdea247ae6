package app.messages

import analytics4.VersionedEvent

/** The driver tapped the floating button's message (tooltip). */
class MessageClickedEvent(version: Int) : VersionedEvent(
    "Floating Button - Message - Clicked",
    version = version
)
