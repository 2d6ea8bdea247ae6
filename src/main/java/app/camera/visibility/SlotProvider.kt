package app.camera.visibility

import analytics4.VersionedEvent

/**
 * Only centerSlot must be implemented; the others default to null, which the handler skips.
 */
interface SlotProvider {
    val topSlot: VersionedEvent?
        get() = null

    val bottomSlot: VersionedEvent?
        get() = null

    val midSlot: VersionedEvent?
        get() = null

    val startSlot: VersionedEvent?
        get() = null

    val endSlot: VersionedEvent?
        get() = null

    val centerSlot: VersionedEvent?
}
