/*
 * Handles a tapped country in CountriesDialog. It reads the action group, edit flag and message id
 * from the dialog's arguments, then forwards the pick to the shared view model, and it always
 * dismisses the dialog.
 */
package registration.countries

import registration.countries.model.CountryItem
import registration.extras.RegistrationActionGroupModel

class CountryPickedHandler(
    private val dialog: CountriesDialog
) : (CountryItem) -> Unit {

    override fun invoke(countryModel: CountryItem) {
        val group = dialog.arguments?.getParcelable<RegistrationActionGroupModel>(CountriesDialog.ARG_ACTION_GROUP)
        val edit = dialog.arguments?.getBoolean(CountriesDialog.ARG_FOR_EDIT)
        val messageId = dialog.arguments?.getString(CountriesDialog.ARG_MESSAGE_ID)

        // Bundle.getBoolean yields false for a missing key, so edit is null only when arguments is
        // null. Any failed check skips selectCountry, but the dialog is still dismissed.
        if (group != null && edit != null && messageId != null) {
            dialog.viewModel.selectCountry(
                countryModel = countryModel,
                group = group,
                forEdit = edit,
                messageId = messageId
            )
        }
        dialog.dismiss()
    }
}
