package app.profile

/**
 * The driver profile's actions, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface ProfileInteractor
