/*
 * Carries an optional list of loyalty programs through an Android Parcel. writeToParcel writes a
 * presence flag, then the count, then each item through writeValue. CREATOR reads that same
 * sequence back in the same order, so any change to one side must be made to the other.
 */
package ru.zennomex.driver.api.data.driver

import android.os.Parcel
import android.os.Parcelable
import app.driver.profile2.ApiData
import ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data.LoyaltyProgram

data class LoyaltyProgramsData(
    val loyaltyPrograms: List<LoyaltyProgram>?
) : ApiData() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // 0 marks a missing list, 1 a present one followed by its size and items
            if (loyaltyPrograms == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(loyaltyPrograms.size)
                for (program in loyaltyPrograms) {
                    writeValue(program)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyProgramsData> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): LoyaltyProgramsData {
                // A flag of 0 restores null, and any other value is treated as a present list.
                val loyaltyPrograms = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Any?>(size)
                    repeat(size) {
                        // readValue resolves each item's class through this class's loader.
                        list.add(source.readValue(LoyaltyProgramsData::class.java.classLoader))
                    }
                    // The cast is unchecked because of type erasure, so elements are not verified
                    // to be LoyaltyProgram here.
                    list as List<LoyaltyProgram>
                }
                return LoyaltyProgramsData(loyaltyPrograms)
            }

            override fun newArray(size: Int): Array<LoyaltyProgramsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
