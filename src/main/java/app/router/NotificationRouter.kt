package app.router

/**
 * What ActiveOrderControlsInjector injects into; no member of it is called in the tree.
 */
interface NotificationRouter
