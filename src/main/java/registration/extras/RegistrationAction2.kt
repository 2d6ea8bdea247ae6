/*
 * Enumerates registration actions and makes each constant Parcelable so it can travel inside a
 * Bundle or Intent. A constant is written as its name string and read back through valueOf, so the
 * parcelled form depends on names, not ordinals: renaming a constant breaks parcels written under
 * the old name, while reordering constants does not.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable

enum class RegistrationAction2 : Parcelable {

    CHOOSE_ANOTHER_CITY,
    CONFIRM_CITY_YES,
    HAVE_CAR,
    NEED_CAR,
    OPEN_CAMERA,
    HAVE_ALL_DOCUMENTS,
    CONFIRM_OFFER,
    RECOGNITION_PERSONAL_SUCCESS,
    RECOGNITION_PERSONAL_FAIL,
    RECOGNITION_CAR_SUCCESS,
    RECOGNITION_CAR_FAIL,
    APPLY_FOR_CAR_RENT,
    GET_RENT_CAR,
    LOG_OUT,
    FINISH_COMPLETE_REGISTRATION,
    DELIVERY,
    REQUEST_LICENCE,
    WANT_TAXI,
    WANT_DELIVERY,
    PARTNER,
    CHOOSE_COUNTRY,
    INPUT_REFERRAL_CODE,
    NOT_HAVE_REFERRAL_CODE,
    WITH_PARTNER_MODE,
    SELF_EMPLOYED_MODE,
    CONFIRM_OFFER_SELF_EMPLOYED,
    FILL_LATER,
    FILL_NOW,
    OPEN_TAX_APP,
    RE_CHECK_STATUS_REGISTRATION,
    CHECK_REGISTRATION_TAX_APP,
    CONFIRM_REGISTRATION_ADDRESS,
    CONFIRM_BIND_INSTRUCTION,
    CONFIRM_BIND_YES,
    REPEAT_BIND,

    UNDEFINED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationAction2> = object : Parcelable.Creator<RegistrationAction2> {
            // valueOf throws IllegalArgumentException for a name not declared here, and !! throws
            // if the parcel held a null string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<RegistrationAction2?> = arrayOfNulls(size)
        }
    }
}
