/*
 * Binds a two-button reply: the group's first action becomes a primary-styled top button and the
 * second a secondary-styled bottom button. Each label is the action's title or, when that is null,
 * the text getActionText gives for its type. Each click goes to a ReplyActionClickListener that
 * carries the reply model, the action, its group and the action's index.
 */
package app.ui.bubble

import android.view.View
import android.widget.LinearLayout
import app.ui.DeviceUtils
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor
import ru.zennomex.driver.wilhelm.design.system.buttons.WidePrimaryButtonView
import ru.zennomex.driver.wilhelm.design.system.buttons.WideSecondaryButtonView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import registration.extras.RegistrationActionGroupForReplyModel
import app.registration.chat2.TorsaNoAdapter

class DoubleActionViewHolder(
        itemView: View,
        @JvmField val clickListener: TorsaNoAdapter.ActionListener
) : BaseActionViewHolder(itemView) {

    val primaryButton = itemView.findViewById<WidePrimaryButtonView>(R.id.topButton)
    val secondaryButton = itemView.findViewById<WideSecondaryButtonView>(R.id.bottomButton)

    override fun bind(replyModel: RegistrationActionGroupForReplyModel) {
        // One LayoutParams instance, with an 8dp top margin and 16dp side margins, is assigned to
        // both buttons, so they share these margins.
        var params = primaryButton.layoutParams as LinearLayout.LayoutParams
        params.topMargin = DeviceUtils.dpToPx(8)
        params.leftMargin = DeviceUtils.dpToPx(16)
        params.rightMargin = DeviceUtils.dpToPx(16)
        primaryButton.layoutParams = params
        secondaryButton.layoutParams = params
        val actionGroup = replyModel.actionGroup
        val actions = actionGroup.actions
        // A null list or fewer than two actions is a binding error; any actions past index 1 are
        // ignored.
        if (actions == null || actions.size < 2) {
            throw IllegalStateException(
                    "Invalid action group for DoubleActionButtonViewHolder"
            )
        }
        actions[0].also { action ->
            primaryButton.apply {
                text = action.title ?: getActionText(action.type)
                color = ButtonColor.PRIMARY
                textColor = TextColor.PRIMARY_2
                refresh()
                // The index passed here (0 for the top button, 1 for the bottom) matches the
                // action's position in the list.
                setOnClickListener(
                        ReplyActionClickListener(
                                this@DoubleActionViewHolder,
                                replyModel,
                                action,
                                actionGroup,
                                0
                        )
                )
            }
        }
        actions[1].also { action ->
            secondaryButton.apply {
                text = action.title ?: getActionText(action.type)
                color = ButtonColor.SECONDARY
                textColor = TextColor.PRIMARY_1
                refresh()
                setOnClickListener(
                        ReplyActionClickListener(
                                this@DoubleActionViewHolder,
                                replyModel,
                                action,
                                actionGroup,
                                1
                        )
                )
            }
        }
    }
}
