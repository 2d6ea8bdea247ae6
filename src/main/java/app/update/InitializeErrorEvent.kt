/*
 * Update error event logged when the update manager cannot be created.
 */
package app.update

class InitializeErrorEvent(errorMessage: String?) :
    UpdateErrorEvent(
        "InitializeInAppUpdateManagerError",
        errorMessage
    )
