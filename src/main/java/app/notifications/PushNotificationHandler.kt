package app.notifications

/**
 * Handles the push notifications, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface PushNotificationHandler
