package requisites2

import navigation.NavigationHost
import navigation.Router
import requisites.RequisitesModel
import requisites.RequisitesStorage

/**
 * The requisites form's router (the save click, ClickRouter kind 12, navigates to the saved screen): the requisites
 * typed in the form are saved to [storage], where whoever opened the form takes them (the registration chat's
 * requisites step, the payout requisites' sheet).
 */
class RequisitesSavedRouter(private val form: NavigationHost, private val storage: RequisitesStorage) : Router {

    /** [screen] is the saved screen (navigation.RequisitesSavedScreen), which no class shows. */
    override fun navigate(screen: Any) {
        storage.save(RequisitesModel(form.paymentAccount, form.bik))
    }

    override fun back() = Unit
}
