package app.network

/**
 * Builds the server's API interfaces, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface ApiFactory
