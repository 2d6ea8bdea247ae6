package app.preferences

/**
 * The app's stored preferences, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface PreferencesStorage
