/*
 * Stores the new BIK text and revalidates, then emits both current values together for the
 * fragment's debounced input subscription.
 */
package requisites2

import navigation.NavigationHost
import requisites.RequisitesModel
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText

class BikTextChangeListener(private val fragment: RequisitesFragment) : FieldEditText.FieldTextChangedListener {
    override fun onTextChanged(newText: String) {
        val viewModel: NavigationHost = this.fragment.viewModel
        viewModel.bik = newText
        viewModel.validate()
        viewModel.requisitesInput.onNext(RequisitesModel(viewModel.paymentAccount, viewModel.bik))
    }
}
