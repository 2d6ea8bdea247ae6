/*
 * Parcelable outcomes of the splash step: four singleton states and an error that carries a type.
 * Each singleton writes one placeholder int, and its CREATOR reads that int back and returns the
 * same instance, so identity checks still hold after unparceling. SplashError writes its type's
 * enum name instead and rebuilds itself from that name. Each CREATOR is marked @JvmField, so it
 * becomes a static field named CREATOR on its own class, which is where Parcelable lookup finds
 * it.
 */
package ru.zennomex.driver.splash

import android.os.Parcel
import android.os.Parcelable

sealed class SplashResult : Parcelable {

    object Proceed : SplashResult() {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Proceed> = object : Parcelable.Creator<Proceed> {

            override fun createFromParcel(parcel: Parcel): Proceed {
                // Reads the placeholder int so the parcel position matches what writeToParcel
                // wrote; the value itself is ignored.
                parcel.readInt()
                return Proceed
            }

            override fun newArray(size: Int): Array<Proceed?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the presence of this value matters, because createFromParcel reads it and
            // discards it.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    class SplashError(val type: SplashErrorType) : SplashResult() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stores the constant's name, for example "SSL", which createFromParcel turns back
            // into the constant with valueOf.
            out.writeString(type.name)
        }

        override fun describeContents(): Int = 0

        /**
         * These names are the parcel format, so renaming a constant stops values parceled under
         * the old name from being read.
         */
        enum class SplashErrorType {
            INTERNET,
            SSL,
            TOKEN_EXPIRED,
            OTHER
        }

        companion object {
            @Suppress("unused") // Parcelable interface
            @JvmField
            val CREATOR: Parcelable.Creator<SplashError> =
                object : Parcelable.Creator<SplashError> {

                    // valueOf throws IllegalArgumentException for a name not in SplashErrorType,
                    // and the !! throws if the string read is null.
                    override fun createFromParcel(parcel: Parcel): SplashError =
                        SplashError(SplashErrorType.valueOf(parcel.readString()!!))

                    override fun newArray(size: Int): Array<SplashError?> = arrayOfNulls(size)
                }
        }
    }

    object Retry : SplashResult() {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Retry> = object : Parcelable.Creator<Retry> {

            override fun createFromParcel(parcel: Parcel): Retry {
                // Same placeholder read as in Proceed, kept in step with writeToParcel.
                parcel.readInt()
                return Retry
            }

            override fun newArray(size: Int): Array<Retry?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /** The session check is running (CallbackConsumer 21 sets it when the check is subscribed). */
    object Loading : SplashResult() {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {

            override fun createFromParcel(parcel: Parcel): Loading {
                // Same placeholder read as in Proceed, kept in step with writeToParcel.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object Cancel : SplashResult() {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Cancel> = object : Parcelable.Creator<Cancel> {

            override fun createFromParcel(parcel: Parcel): Cancel {
                // Same placeholder read as in Proceed, kept in step with writeToParcel.
                parcel.readInt()
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }
}
