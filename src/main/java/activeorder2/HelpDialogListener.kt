/*
 * Actions that HelpDialog reports to whichever host implements this interface.
 */
package activeorder2

interface HelpDialogListener {
    fun onCancelOrderClicked()

    fun onReturnParcelClicked()

    fun onNextClientClicked()

    fun onHelpDismissed()
}
