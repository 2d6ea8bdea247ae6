package app.profile

/**
 * The driver profile's store, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface ProfileStorage
