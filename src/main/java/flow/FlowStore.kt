package flow

/**
 * The store that di13.AppComponent exposes; no member of it is called in the tree.
 */
interface FlowStore
