/*
 * Lists seven named blocking actions, from CLOSE to DOWNLOAD_APP.
 */
package selfemployed.blocking

enum class BlockingAction {
    CLOSE,
    CONTACT_SUPPORT,
    PASS_PHOTO_CONTROL,
    UPLOAD_DOCUMENTS,
    SHOW_ROUTE,
    CHANGE_PARTNER,
    DOWNLOAD_APP
}
