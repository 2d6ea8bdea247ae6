package app.router

/**
 * What ActiveOrderControlsInjector injects into: the in-app notifications' toasts (toast.ToastFragment).
 */
interface NotificationRouter
