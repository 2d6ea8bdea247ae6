/*
 * Enables the save button exactly when the view model's flag is true.
 */
package requisites2

class SaveButtonEnabledObserver(private val fragment: RequisitesFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        this.fragment.buttonSaveRequisites.setEnabled(it)
    }
}
