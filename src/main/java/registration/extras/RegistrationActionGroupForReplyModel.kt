/*
 * Pairs a message id with an action group. It is parcelled as the id string followed directly by
 * the group's own fields, and the group is read inline through its CREATOR rather than as a nested
 * parcelable.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable

data class RegistrationActionGroupForReplyModel(
        val messageId: String,
        val actionGroup: RegistrationActionGroupModel
) : BaseRegistrationModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        // The group's fields go out with no class-name header. That is why createFromParcel calls
        // RegistrationActionGroupModel.CREATOR directly instead of readParcelable.
        actionGroup.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationActionGroupForReplyModel> =
                object : Parcelable.Creator<RegistrationActionGroupForReplyModel> {
                    override fun newArray(size: Int): Array<RegistrationActionGroupForReplyModel?> = arrayOfNulls(size)

                    // messageId was written as a non-null string, so the read asserts it with !!.
                    override fun createFromParcel(source: Parcel): RegistrationActionGroupForReplyModel =
                            RegistrationActionGroupForReplyModel(
                                    source.readString()!!,
                                    RegistrationActionGroupModel.CREATOR.createFromParcel(source)
                            )
                }
    }
}
