/*
 * Callbacks through which ActiveOrderDialog reports clicks, cancellation and first creation to its
 * host.
 */
package activeorder2

interface ActiveOrderDialogListener {
    fun onPrimaryButtonClick(fragment: ActiveOrderDialog)

    fun onSecondaryButtonClick(fragment: ActiveOrderDialog)

    fun onDialogCancelled(fragment: ActiveOrderDialog)

    fun onDialogCreated(fragment: ActiveOrderDialog)
}
