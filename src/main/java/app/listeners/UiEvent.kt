package app.listeners

/**
 * Marks the events that a screen sends to the views it drives, such as the map's MapEvent.
 */
interface UiEvent
