/*
 * Predicate that passes an AddressPoint only when it is not null.
 */
package activeorder.ui

import app.order.model.AddressPoint

internal object HasOptionalValueFilter : (AddressPoint?) -> Boolean {

    override fun invoke(p1: AddressPoint?): Boolean {
        return p1 != null
    }

}
