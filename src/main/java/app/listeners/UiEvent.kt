package app.listeners

/**
 * Marks the events that a screen sends to the views it drives, such as the map's MapEvent. They go
 * through the feature mediator's onResult, so each is an Action.
 */
interface UiEvent : Action
