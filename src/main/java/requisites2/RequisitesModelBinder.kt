/*
 * Copies a model's payment account and BIK into the two fields each time screenState emits.
 */
package requisites2

import requisites.RequisitesModel

class RequisitesModelBinder(private val fragment: RequisitesFragment) : Function1<RequisitesModel, Unit> {
    override fun invoke(model: RequisitesModel) {
        this.fragment.editTextRs.setText(model.paymentAccount)
        this.fragment.editTextBIK.setText(model.bik)
    }
}
