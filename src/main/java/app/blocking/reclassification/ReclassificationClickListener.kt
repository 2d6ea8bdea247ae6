package app.blocking.reclassification

import android.view.View
import app.ui.bubble.GroupActionViewHolder
import registration.extras.RegistrationActionGroupForReplyModel
import registration.extras.RegistrationActionModel

/**
 * A tap on one of a group's selector buttons: the holder's listener gets the message id, the
 * action and its reply.
 */
class ReclassificationClickListener(
    private val holder: GroupActionViewHolder,
    private val replyModel: RegistrationActionGroupForReplyModel,
    private val action: RegistrationActionModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.clickListener.onAction(
            replyModel.messageId,
            action,
            holder.buildReply(replyModel.actionGroup, action)
        )
    }
}
