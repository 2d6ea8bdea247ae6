/*
 * Callbacks a host activity implements to receive drive-up dialog button and cancel events.
 */
package app.order.driveup

interface DriveUpActionHandler {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onCancel()
}
