package imageupload

/**
 * The registration chat's image upload (built by the registration component from the file upload
 * use cases). ImageMessagesProcessor takes it; nothing calls a member of it yet.
 */
interface UploadImageInteractor
