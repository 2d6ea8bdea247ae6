/*
 * Handles a tapped country in CountriesSheet. It forwards the pick and the three sheet arguments
 * to the shared view model, then closes the sheet.
 */
package registration.countries

import registration.countries.model.CountryItem
import registration.extras.RegistrationActionGroupModel

class CountryPickedSheetHandler(
    private val sheet: CountriesSheet
) : (CountryItem) -> Unit {

    override fun invoke(countryModel: CountryItem) {
        val group = sheet.arguments?.getParcelable<RegistrationActionGroupModel>(CountriesSheet.ARG_ACTION_GROUP)
        val edit = sheet.arguments?.getBoolean(CountriesSheet.ARG_FOR_EDIT)
        val messageId = sheet.arguments?.getString(CountriesSheet.ARG_MESSAGE_ID)

        // getBoolean defaults to false, so only null arguments leave edit null. Without the group
        // or message id, selectCountry is skipped, yet the sheet still closes.
        if (group != null && edit != null && messageId != null) {
            sheet.viewModel.selectCountry(
                countryModel = countryModel,
                group = group,
                forEdit = edit,
                messageId = messageId
            )
        }
        sheet.closeBottomSheet()
    }
}
