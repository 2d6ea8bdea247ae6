package app.location

/**
 * Tells whether the location permission is granted, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface LocationPermissionChecker
