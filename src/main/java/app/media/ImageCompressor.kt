package app.media

/**
 * Compresses the images before they are sent, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface ImageCompressor
