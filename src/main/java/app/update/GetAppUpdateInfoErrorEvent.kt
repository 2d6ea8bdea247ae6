/*
 * Update error event logged when requesting app update info fails.
 */
package app.update

class GetAppUpdateInfoErrorEvent(errorMessage: String?) :
    UpdateErrorEvent("GetAppUpdateInfoError", errorMessage)
