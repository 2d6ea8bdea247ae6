package app.location

/**
 * The device's last locations, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface LocationRepository
