/*
 * Bundles taximeter state, an order and bill info into one Parcelable. taximeter and order go
 * through writeParcelable, which records their class so readParcelable can recreate them with this
 * class's loader. billInfo is written inline without class information and rebuilt by
 * BillInfo.CREATOR. billInfo is a mutable var exposed as a Java field.
 */
package bill.model

import android.os.Parcel
import android.os.Parcelable
import app.order4.Order as Order2
import app.order4.OrderTaximeter

class TaximeterBillInfo(
        val taximeter: OrderTaximeter,
        val order: Order2,
        @JvmField var billInfo: BillInfo
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(taximeter, flags)
        dest.writeParcelable(order, flags)
        billInfo.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TaximeterBillInfo> = object :
                Parcelable.Creator<TaximeterBillInfo> {

            override fun createFromParcel(source: Parcel): TaximeterBillInfo {
                return TaximeterBillInfo(
                        source.readParcelable<OrderTaximeter>(
                                TaximeterBillInfo::class.java.classLoader)!!,
                        source.readParcelable<Order2>(TaximeterBillInfo::class.java.classLoader)!!,
                        BillInfo.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<TaximeterBillInfo?> = arrayOfNulls(size)
        }
    }
}
