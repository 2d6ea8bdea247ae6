package app.partner

import partners.PartnerItem
import partners.PartnersArgs
import registration.extras.RegistrationDocument

/**
 * A partner park chosen in the registration chat's partners sheet: the stub messages to show, whether
 * it edits an earlier answer (the chat's re-upload flag), the message it answers and the action id of
 * the chosen partner.
 */
data class SelectPartnerSharedData(
    val items: List<RegistrationDocument>?,
    val isClicked: Boolean,
    val messageId: String,
    val submittedItems: String,
) {
    /**
     * The partner picked in the partners sheet (PartnerRegistrationViewModel): the stub messages of
     * the sheet's action with the picked id, the sheet's edit flag and the message it answers.
     */
    constructor(partnerModel: PartnersArgs, selection: PartnerItem) : this(
        partnerModel.actionGroup?.actions?.firstOrNull { it.id == selection.id }?.stubMessage,
        partnerModel.openForEdit,
        partnerModel.messageIdForReply.orEmpty(),
        selection.id
    )
}
