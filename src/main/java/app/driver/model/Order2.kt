/*
 * Describes one order by its id, payment type, creation date, description, amount and surcharge.
 * The surcharge either says there is none or names one of three kinds. All surcharge variants are
 * Parcelable singleton objects.
 */
package app.driver.model

import android.os.Parcelable
import app.common.Money
import java.util.Date
import kotlinx.parcelize.Parcelize

class Order2(
    val orderId: String,
    val paymentType: PaymentType,
    val createdAt: Date,
    val description: String,
    val amount: Money,
    val surcharge: Surcharge,
) {
    enum class PaymentType { Cash, Cashless }

    sealed class Surcharge {
        @Parcelize
        object NoSurcharge : Surcharge(), Parcelable
        /**
         * ZeroSurcharge is one of the kinds, distinct from NoSurcharge, so code matching on
         * Surcharge must handle both.
         */
        sealed class SurchargeKind : Surcharge() {
            @Parcelize
            object PercentSurcharge : SurchargeKind(), Parcelable
            @Parcelize
            object ZeroSurcharge : SurchargeKind(), Parcelable
            @Parcelize
            object FlatSurcharge : SurchargeKind(), Parcelable
        }
    }
}
