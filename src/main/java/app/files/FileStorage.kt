package app.files

/**
 * The app's file store, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface FileStorage
