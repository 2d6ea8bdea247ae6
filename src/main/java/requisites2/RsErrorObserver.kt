/*
 * Shows or clears the account field's error following the view model's rs error flag.
 */
package requisites2

class RsErrorObserver(private val fragment: RequisitesFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if(it) {
            this.fragment.editTextRs.showError()
        } else {
            this.fragment.editTextRs.resetError()
        }
    }
}
