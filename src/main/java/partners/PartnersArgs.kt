package partners

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import registration.extras.RegistrationActionGroupModel

/**
 * What the partners sheet is opened with (under ARG_LIST_PARTNERS): the action group whose actions
 * it lists, whether it edits an earlier answer, and the chat message it replies to.
 */
@Parcelize
class PartnersArgs(
    val actionGroup: RegistrationActionGroupModel?,
    val openForEdit: Boolean,
    val messageIdForReply: String?
) : Parcelable
