/*
 * Payment methods, parsed by Gson from lowercase strings and parcelled by constant name.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

enum class PaymentMethod(val type: String) : Parcelable {
    @b_2("cash") CASH("cash"),
    @b_2("card") CARD("card"),
    @b_2("corporate") CORPORATE("corporate"),
    @b_2("bonus") BONUS("bonus");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name (e.g. "CASH"), not type ("cash"), because the creator rebuilds the entry with
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * True only for CASH, the one entry not excluded.
     */
    fun isCash(): Boolean {
        return this != CARD && this != CORPORATE && this != BONUS
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(source: Parcel): PaymentMethod {
                // A null string fails the non-null assertion, and an unknown name makes valueOf
                // throw.
                return PaymentMethod.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
