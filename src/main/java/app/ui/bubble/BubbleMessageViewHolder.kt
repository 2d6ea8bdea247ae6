/*
 * Positions a chat bubble inside the holder's bubbleContainer frame for a RegistrationDocument.
 * Subclasses call bindBubbleLayout from their bind and pass the view that fills the bubble. It
 * sets margins, gravity and BubbleView side flags from the message owner and its editable flag. It
 * then sizes the container either to explicit dimensions or to the content's own measured size.
 * bind and unbind are no-op hooks that subclasses override to start and stop per-item work.
 */
package app.ui.bubble

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.ui.DeviceUtils
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.registration.torsano.presentation.ui.custom.BubbleView
import registration.extras.DocumentInputType
import registration.extras.DocumentOwner
import registration.extras.RegistrationDocument
import app.registration.chat2.TorsaNoAdapter

/**
 * Общий класс для bubble ViewHolder'ов
 */
abstract class BubbleMessageViewHolder(
        val rootView: View,
        val clickListener: TorsaNoAdapter.ImageListener
) : BaseRegistrationViewHolder(rootView) {

    /**
     * Высчитывает верхний отступ для бабла
     */
    fun getBubbleTopMargin(registrationMessage: RegistrationDocument) =
            if (registrationMessage.editable) {
                // Editable messages get a 16dp top margin and all others 4dp; bindBubbleLayout
                // applies this to the content.
                DeviceUtils.dpToPx(16)
            } else {
                DeviceUtils.dpToPx(4)
            }

    /**
     * Расчитывает координаты отображения боблов, вызывается при биндинге вью
     *
     * @param registrationMessage вью модель с информацией сообщения
     * @param content вью-контент, по которому высчитывается размер
     * @param contentWidth ширина бабла, если null — берётся измеренная ширина контента
     * @param contentHeight высота бабла, если null — берётся измеренная высота контента
     */
    fun bindBubbleLayout(
            registrationMessage: RegistrationDocument,
            content: View,
            contentWidth: Int?,
            contentHeight: Int?
    ) {
        // Measuring with UNSPECIFIED gives the content its natural size, which the else branch at
        // the end uses when no explicit size is passed.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val layout = rootView.findViewById<FrameLayout>(R.id.bubbleContainer)
        // Every BubbleView child gets first set from editable, so the first flag always matches
        // the 16dp top margin case.
        layout.children.filterIsInstance<BubbleView>()
                .forEach { it.first = registrationMessage.editable }
        val layoutParams = content.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = getBubbleTopMargin(registrationMessage)
        // Left margin is 16dp for the server and 40dp for the driver, but 0 when the input type is
        // TEXT_WITH_EDIT; any other owner gets 0. With the right margin this leaves a 40dp gap on
        // the side opposite the sender.
        layoutParams.leftMargin = when (registrationMessage.owner) {
            DocumentOwner.SERVER -> DeviceUtils.dpToPx(16)
            DocumentOwner.DRIVER -> {
                if (registrationMessage.inputType == DocumentInputType.TEXT_WITH_EDIT) {
                    0
                } else {
                    DeviceUtils.dpToPx(40)
                }
            }
            else -> 0
        }
        layoutParams.rightMargin = when (registrationMessage.owner) {
            DocumentOwner.SERVER -> DeviceUtils.dpToPx(40)
            DocumentOwner.DRIVER -> DeviceUtils.dpToPx(16)
            else -> 0
        }

        // Server bubbles sit at the start and are drawn as left-side bubbles, and driver bubbles
        // sit at the end as right-side bubbles. Other owners get start gravity and leave the
        // BubbleView side flags unchanged.
        when (registrationMessage.owner) {
            DocumentOwner.SERVER -> {
                layoutParams.gravity = Gravity.START
                layout.children.filterIsInstance<BubbleView>()
                        .forEach { it.leftSide = true }
            }
            DocumentOwner.DRIVER -> {
                layoutParams.gravity = Gravity.END
                layout.children.filterIsInstance<BubbleView>()
                        .forEach { it.leftSide = false }
            }
            else -> {
                layoutParams.gravity = Gravity.START
            }
        }

        // The same params object goes to both the content and the container, so both get these
        // margins and gravity.
        content.layoutParams = layoutParams
        layout.layoutParams = layoutParams

        // The explicit size is used only when both values are given; if either is null, both
        // dimensions fall back to the measured content size.
        if (contentWidth != null && contentHeight != null) {
            layout.layoutParams.width = contentWidth
            layout.layoutParams.height = contentHeight
        } else {
            layout.layoutParams.width = content.measuredWidth
            layout.layoutParams.height = content.measuredHeight
        }
    }

    /**
     * Вызывается, чтобы остановить анимации и освободить ресурсы вью
     */
    open fun unbind() = Unit

    /**
     * Вызывается при байдинге
     *
     * @param registrationMessage вью модель с информацией для сообщения
     */
    open fun bind(registrationMessage: RegistrationDocument, isFirst: Boolean) = Unit

}
