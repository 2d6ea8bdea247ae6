/*
 * Adds a lock countdown to the single-action button. The button stays disabled until the action's
 * lockTimeStamp passes, while a ButtonCountDownTimer shows the time left.
 */
package app.ui.bubble

import android.os.CountDownTimer
import android.view.View
import registration.extras.RegistrationActionGroupForReplyModel
import app.registration.chat2.TorsaNoAdapter

class SingleActionTimerViewHolder(
        itemView: View,
        itemClickListener: TorsaNoAdapter.ActionListener
) : SingleActionViewHolder(itemView, itemClickListener) {

    /**
     * A holder has at most one timer: it is cancelled before a new one starts and cleared when it
     * finishes.
     */
    var timer: CountDownTimer? = null
    override fun bind(replyModel: RegistrationActionGroupForReplyModel) {
        super.bind(replyModel)
        val action = replyModel.actionGroup
                .actions
                ?.takeIf { it.isNotEmpty() }
                ?.get(INITIAL_INDEX)
                ?: run {
                    throw IllegalStateException(
                            "Invalid action group for SingleActionWithTimerButtonViewHolder"
                    )
                }
        singleButton.apply {
            colorDisabled = ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor.DISABLED
            colorDisabledText = ru.zennomex.driver.wilhelm.design.system.text.TextColor.DISABLED
            refresh()
        }
        val lockTimeStamp = action.lockTimeStamp
        // A null lockTimeStamp counts as 0, which gives a negative duration and no timer. A lock
        // 30000 ms ahead gives a 30-second countdown that ticks each second.
        val timerDuration = (lockTimeStamp ?: 0L) - System.currentTimeMillis()
        if (timerDuration <= 0L) {
            // An already expired lock cancels any leftover timer and re-enables the button; when
            // no timer exists, the button's enabled state is not touched.
            timer?.let {
                it.cancel()
                singleButton.isEnabled = true
            }
            timer = null
            return
        }
        with(action.type) {
            timer?.cancel()
            timer = null
            ButtonCountDownTimer(this@SingleActionTimerViewHolder, this, timerDuration)
                    .apply {
                        timer = this
                        singleButton.isEnabled = false
                        start()
                    }
        }
    }
}
