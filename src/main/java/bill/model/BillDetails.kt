/*
 * Makes a bill breakdown transferable through an Android Parcel. It holds three lists (wait-time
 * corrections, evdeNo items and clientBlock items) and an integer, clientBill. Writing and reading
 * walk the fields in the same fixed order. Each element uses its own writeToParcel and CREATOR, so
 * the element formats are defined in PaidWaitTimeCorrection and BillItem.
 */
package bill.model

import android.os.Parcel
import android.os.Parcelable

data class BillDetails(
        val paidWaitTimeCorrection: List<PaidWaitTimeCorrection>,
        val evdeNo: List<BillItem>,
        val clientBlock: List<BillItem>,
        val clientBill: Int
) : Parcelable {

    // Each list is written as its size followed by its items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paidWaitTimeCorrection.size)
        for (correction in paidWaitTimeCorrection) {
            correction.writeToParcel(dest, flags)
        }
        dest.writeInt(evdeNo.size)
        for (item in evdeNo) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(clientBlock.size)
        for (item in clientBlock) {
            item.writeToParcel(dest, flags)
        }
        // clientBill goes last, after all three lists, because the creator reads it only after
        // consuming every list; moving it on either side shifts every later read.
        dest.writeInt(clientBill)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BillDetails> = object : Parcelable.Creator<BillDetails> {

            override fun createFromParcel(source: Parcel): BillDetails {
                // For example, counts 2, 0 and 1 read two corrections, no evdeNo items and one
                // clientBlock item, then the final int. A negative count read from a corrupt
                // parcel makes the ArrayList constructor throw IllegalArgumentException.
                val correctionCount = source.readInt()
                val paidWaitTimeCorrection = ArrayList<PaidWaitTimeCorrection>(correctionCount)
                repeat(correctionCount) {
                    paidWaitTimeCorrection.add(PaidWaitTimeCorrection.CREATOR.createFromParcel(source))
                }
                val evdeNoCount = source.readInt()
                val evdeNo = ArrayList<BillItem>(evdeNoCount)
                repeat(evdeNoCount) {
                    evdeNo.add(BillItem.CREATOR.createFromParcel(source))
                }
                val clientBlockCount = source.readInt()
                val clientBlock = ArrayList<BillItem>(clientBlockCount)
                repeat(clientBlockCount) {
                    clientBlock.add(BillItem.CREATOR.createFromParcel(source))
                }
                // Kotlin evaluates arguments left to right, so the last readInt runs after the
                // lists are built, which matches the write order.
                return BillDetails(
                        paidWaitTimeCorrection,
                        evdeNo,
                        clientBlock,
                        source.readInt()
                )
            }

            override fun newArray(size: Int): Array<BillDetails?> = arrayOfNulls(size)
        }
    }
}
