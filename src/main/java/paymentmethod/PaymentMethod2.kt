/*
 * A closed set of payment options: a card with optional display details, and two fixed entries
 * whose icon and label default to app resources.
 */
package paymentmethod

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.zennomex.driver.R

sealed class PaymentMethod2 {

    /**
     * Every card field is nullable and defaults to null, so Card() with no arguments is valid.
     */
    data class Card(
        val name: String? = null,
        val cardExpired: String? = null,
        val imageUrl: String? = null
    ) : PaymentMethod2()

    data class Qiwi(
        @DrawableRes val iconResId: Int = R.drawable.wilhelm_qiwi,
        @StringRes val nameResId: Int = R.string.wilhelm_payment_method_qiwi
    ) : PaymentMethod2()

    data class AddNewCard(
        @StringRes val nameResId: Int = R.string.wilhelm_payment_method_add_new_card,
        @DrawableRes val iconResId: Int = R.drawable.wilhelm_plus
    ) : PaymentMethod2()
}
