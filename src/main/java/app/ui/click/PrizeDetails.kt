/*
 * Holds the contents of a prize card and its optional promocode, and moves both through an Android
 * Parcel by hand. Each class writes its fields in a fixed order, and its CREATOR reads them back
 * in exactly that order, so a change to one side must be mirrored on the other. The nested
 * promocode is written inline inside the prize record, behind a one-int presence flag.
 */
package app.ui.click

import android.os.Parcel
import android.os.Parcelable

data class PrizeDetails(
    val logoUrl: String,
    val description: String,
    val backgroundColor: Int,
    val explanation: String,
    val promocode: Promocode?,
    val hasNextGift: Boolean,
    val textColor: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(logoUrl)
            writeString(description)
            writeInt(backgroundColor)
            writeString(explanation)
            // A 1 or 0 presence flag precedes the promocode so the reader knows whether its three
            // strings follow; when it is null, only the 0 is written.
            promocode.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if (hasNextGift) 1 else 0)
            writeInt(textColor)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PrizeDetails> {

            override fun createFromParcel(parcel: Parcel): PrizeDetails {
                with(parcel) {
                    // Required strings use !!, so a parcel holding null here throws instead of
                    // building a half-empty record.
                    val logo = readString()!!
                    val description = readString()!!
                    val badgeBackgroundColor = readInt()
                    val explanation = readString()!!
                    val hasPromocode = readInt() != 0
                    val promocode =
                        if (hasPromocode) {
                            // The promocode's creator reads from the current parcel position,
                            // consuming its three strings before hasNextGift is read.
                            Promocode.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                    val hasNextGift = readInt() != 0
                    val badgeTextColor = readInt()
                    return PrizeDetails(
                        logo,
                        description,
                        badgeBackgroundColor,
                        explanation,
                        promocode,
                        hasNextGift,
                        badgeTextColor
                    )
                }
            }

            override fun newArray(size: Int): Array<PrizeDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Promocode(
        val code: String,
        val activationDeeplink: String?,
        val partnerDeeplink: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(code)
                writeString(activationDeeplink)
                writeString(partnerDeeplink)
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Promocode> {

                override fun createFromParcel(parcel: Parcel): Promocode {
                    with(parcel) {
                        // Only the code is required; both deeplinks may come back null, since they
                        // were written with writeString, which accepts null.
                        val code = readString()!!
                        val activationDeeplink = readString()
                        val partnerDeeplink = readString()
                        return Promocode(code, activationDeeplink, partnerDeeplink )
                    }
                }

                override fun newArray(size: Int): Array<Promocode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
