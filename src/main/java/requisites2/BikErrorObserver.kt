/*
 * Shows or clears the BIK field's error as the view model's bik error flag changes.
 */
package requisites2

class BikErrorObserver(private val fragment: RequisitesFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if(it) {
            this.fragment.editTextBIK.showError()
        } else {
            this.fragment.editTextBIK.resetError()
        }
    }
}
