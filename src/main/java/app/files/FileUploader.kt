package app.files

/**
 * Uploads files to the server, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; nothing calls a member of it yet.
 */
interface FileUploader
