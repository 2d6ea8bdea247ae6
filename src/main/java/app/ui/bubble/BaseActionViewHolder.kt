package app.ui.bubble

import android.view.View
import registration.extras.RegistrationActionGroupForReplyModel

/**
 * Base of the registration chat rows that show the reply buttons of an action group.
 */
abstract class BaseActionViewHolder(itemView: View) : BaseRegistrationViewHolder(itemView) {

    abstract fun bind(replyModel: RegistrationActionGroupForReplyModel)
}
