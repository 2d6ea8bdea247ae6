/*
 * Adds freight-contract and next-step callbacks to HelpDialogListener.
 */
package activeorder2

interface ExtendedHelpDialogListener : HelpDialogListener {
    fun onFreightContractClicked()
    fun onNextStepClicked()
}
