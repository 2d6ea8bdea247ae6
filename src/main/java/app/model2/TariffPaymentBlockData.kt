/*
 * Pairs a tariff name with a payment method and sends both through a Parcel, writing the name
 * string first and then the payment method's own parcel form. The creator reads in the same order.
 * It hands the same Parcel to PaymentType.CREATOR, which continues reading from the current
 * position.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class TariffPaymentBlockData(
        val tariffName: String,
        val paymentMethod: PaymentType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TariffPaymentBlockData) return false
        if (tariffName != other.tariffName) return false
        if (paymentMethod != other.paymentMethod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tariffName.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "TariffPaymentBlockData(tariffName=$tariffName, paymentMethod=$paymentMethod)"
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.apply {
            writeString(tariffName)
            // Delegates to PaymentType's own writer with the same flags. Whatever that writer
            // emits must match exactly what PaymentType.CREATOR reads back, or later data would be
            // misread.
            paymentMethod.writeToParcel(destination, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffPaymentBlockData> = TariffPaymentBlockDataCreator()

        private class TariffPaymentBlockDataCreator : Parcelable.Creator<TariffPaymentBlockData> {
            override fun createFromParcel(inParcel: Parcel): TariffPaymentBlockData {
                inParcel.apply {
                    // readString()!! throws if the stored name is null. writeToParcel never writes
                    // a null here because tariffName is non-null.
                    return TariffPaymentBlockData(
                            tariffName = readString()!!,
                            paymentMethod = PaymentType.CREATOR.createFromParcel(this)
                    )
                }
            }
            override fun newArray(size: Int): Array<TariffPaymentBlockData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
