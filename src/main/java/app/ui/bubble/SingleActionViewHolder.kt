/*
 * Binds a reply group to one wide primary button. The first action supplies the label, through
 * getActionText, and the click handler, a ChatClickHandler built from this holder, the action, the
 * reply model and the group. The class is open so SingleActionTimerViewHolder can extend bind, and
 * it exposes progressBar for ButtonTransitionListener to show.
 */
package app.ui.bubble

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.updateLayoutParams
import app.ui.DeviceUtils
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor
import ru.zennomex.driver.wilhelm.design.system.buttons.WidePrimaryButtonView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import registration.extras.RegistrationActionGroupForReplyModel
import app.registration.chat2.TorsaNoAdapter
import address.edit.ChatClickHandler

open class SingleActionViewHolder(
        itemView: View,
        @JvmField val clickListener: TorsaNoAdapter.ActionListener
) : BaseActionViewHolder(itemView) {

    @JvmField val singleButton: WidePrimaryButtonView = itemView.findViewById(R.id.singleButton)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progressBarView)
    override fun bind(
            replyModel: RegistrationActionGroupForReplyModel
    ) {
        singleButton.apply {
            // The side margins are reset to 16dp on every bind through the button's existing
            // FrameLayout params.
            updateLayoutParams<FrameLayout.LayoutParams> {
                leftMargin = DeviceUtils.dpToPx(16)
                rightMargin = DeviceUtils.dpToPx(16)
            }
        }
        val actionGroup = replyModel.actionGroup
        // A null or empty action list is a binding error; only the first action is used.
        val firstAction = actionGroup.actions
                ?.takeIf { it.isNotEmpty() }
                ?.get(INITIAL_INDEX)
                ?: run {
                    throw IllegalStateException(
                            "Invalid action group for SingleActionButtonViewHolder"
                    )
                }
        singleButton.apply {
            // Unlike the two-button holder, this label ignores the action's title and always comes
            // from getActionText for the action type.
            text = getActionText(firstAction.type)
            color = ButtonColor.PRIMARY
            textColor = TextColor.PRIMARY_2
            refresh()
            setOnClickListener(
                    ChatClickHandler(
                            this@SingleActionViewHolder,
                            firstAction,
                            replyModel,
                            actionGroup
                    )
            )
        }
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
