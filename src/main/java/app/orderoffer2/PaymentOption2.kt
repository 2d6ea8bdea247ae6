/*
 * Sealed Parcelable family of payment options; the LongDistance case carries a Money amount.
 */
package app.orderoffer2

import android.os.Parcelable
import app.common.Money
import kotlinx.parcelize.Parcelize

sealed class PaymentOption2 : Parcelable {

    @Parcelize
    data class LongDistance(val payment: Money) : PaymentOption2()

}
