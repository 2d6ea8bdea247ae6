/*
 * Update error event logged when starting the update flow throws.
 */
package app.update

class StartUpdateFlowErrorEvent(errorMessage: String?) :
    UpdateErrorEvent("StartUpdateFlowForResultError", errorMessage)
