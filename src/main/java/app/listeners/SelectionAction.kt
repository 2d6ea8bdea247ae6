package app.listeners

/**
 * What a selection on the map hands on: MapSelectionAction's cases carry the callback to run.
 */
interface SelectionAction : Listener
