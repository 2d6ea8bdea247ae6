/*
 * Builds one selector button per action of a reply group, each with a title, a description, an end
 * icon and a ReclassificationClickListener for that action. The container is cleared and refilled
 * on every bind, and a group with fewer than two actions is rejected.
 */
package app.ui.bubble

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView
import registration.extras.RegistrationActionGroupForReplyModel
import app.registration.chat2.TorsaNoAdapter
import app.blocking.reclassification.ReclassificationClickListener

class GroupActionViewHolder(
        itemView: View,
        val clickListener: TorsaNoAdapter.ActionListener
) : BaseActionViewHolder(itemView) {

    val buttonContainer: LinearLayout = itemView.findViewById(R.id.container)
    override fun bind(
            replyModel: RegistrationActionGroupForReplyModel
    ) {
        val actionGroup = replyModel.actionGroup
        val actions = actionGroup.actions
        if (actions == null || actions.size < 2) {
            throw IllegalStateException(
                    "Invalid action group for GroupActionButtonViewHolder"
            )
        }
        // Clearing first stops a recycled holder from keeping the buttons of the item it showed
        // before.
        buttonContainer.removeAllViews()
        actions.forEach { action ->
            LayoutInflater.from(buttonContainer.context)
                    .inflate(
                            R.layout.registration_group_button_element,
                            buttonContainer,
                            false
                    )
                    .run {
                        val button = this as SelectorButtonView
                        buttonContainer.addView(button)
                        // A missing title or description becomes an empty string rather than null.
                        button.text = action.title ?: ""
                        button.description = action.description ?: ""
                        // Иконка выбирается по порядковому номеру типа действия
                        val icon = when (action.type.ordinal) {
                            2, 17 -> R.drawable.registration_car_own
                            3, 11 -> R.drawable.registration_car_rent
                            15, 18 -> R.drawable.registration_delivery
                            16 -> R.drawable.registration_license
                            21, 24 -> R.drawable.registration_ic_emoji_with_glasses
                            22 -> R.drawable.registration_ic_normal_emoji
                            23 -> R.drawable.registration_ic_handshake
                            else -> throw IllegalStateException("Resource for actionType ${action.type} not found")
                        }
                        button.endImageDrawable = actionItemView.resources.getDrawable(icon, null)
                        // The listener gets this holder, the whole reply model and the chosen
                        // action.
                        button.setOnClickListener(
                                ReclassificationClickListener(
                                        this@GroupActionViewHolder,
                                        replyModel,
                                        action
                                )
                        )
                        button.updateLayout()
                    }
        }
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
