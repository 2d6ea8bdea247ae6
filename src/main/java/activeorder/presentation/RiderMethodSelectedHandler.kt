/*
 * A function object that forwards each chosen rider contact method to the view model's
 * `riderMethodEvent`.
 */
package activeorder.presentation

import app.order3.BaseParcelable

internal class RiderMethodSelectedHandler(private val viewModel: ContactViewModel) : (BaseParcelable) -> Unit {

    override fun invoke(contactRiderMethod: BaseParcelable) {
        viewModel.riderMethodEvent.value = contactRiderMethod
    }

}
