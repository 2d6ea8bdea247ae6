/*
 * Shows one RegistrationDocument as a chat bubble: a confirmed document gets an animated loading
 * view instead of text, and any other gets its comment as HTML, colored by owner. For text, bind
 * derives a width cap from the container width, applies it only when the text would overflow,
 * measures the TextView and passes that size to bindBubbleLayout. The edit button appears only for
 * TEXT_WITH_EDIT documents, and unbind stops the loading animation.
 */
package app.ui.bubble

import android.graphics.Point
import android.graphics.Rect
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.registration.chat2.TorsaNoAdapter
import app.ui.DeviceUtils
import app.sheets.BottomSheetManager
import registration.extras.DocumentInputType
import registration.extras.DocumentOwner
import registration.extras.RegistrationDocument
import map.widget.ClickDispatcher
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.BubbleLoadingView

class TextViewHolder(
    val bubbleAvailableWidthProvider: BottomSheetManager,
    private val view: View,
    val itemClickListener: TorsaNoAdapter.ImageListener
) : BubbleMessageViewHolder(view, itemClickListener) {

    private val loadingView: BubbleLoadingView = view.findViewById(R.id.loadingView)
    private val textView: TextView = view.findViewById(R.id.text)
    private val editLayout: FrameLayout? = view.findViewById(R.id.editLayout)

    override fun bind(document: RegistrationDocument, shouldAnimate: Boolean) {
        // A null confirmed counts as unconfirmed and takes the text branch.
        if (document.confirmed == true) {
            loadingView.visibility = View.VISIBLE
            // The animation only starts when idle, so rebinding a confirmed row does not restart a
            // running animation.
            if (!loadingView.animatorSet.isRunning) {
                loadingView.animatorSet.addListener(loadingView.animatorListener)
                loadingView.animatorSet.start()
            }
            textView.visibility = View.GONE
            bindBubbleLayout(document, loadingView, null, null)
        } else {
            loadingView.visibility = View.GONE
            // Stopping here covers recycled rows that last showed a confirmed document.
            loadingView.stopAnimation()

            textView.visibility = View.VISIBLE
            // The comment is parsed as HTML in legacy mode, and LinkMovementMethod makes its links
            // clickable.
            document.comment?.let {
                textView.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setLinkTextColor(
                    ContextCompat.getColor(view.context, R.color.registration_link_color)
                )
            }

            // Only SERVER and DRIVER owners are drawn by this holder; any other owner throws.
            when (document.owner) {
                DocumentOwner.SERVER -> {
                    textView.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.registration_bubble_server_background
                        )
                    )

                    textView.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.registration_bubble_server_text_color
                        )
                    )
                }

                DocumentOwner.DRIVER -> {
                    textView.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.registration_bubble_client_background
                        )
                    )

                    textView.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.registration_bubble_client_text_color
                        )
                    )
                }

                else -> {
                    throw Exception("TextViewHolder cannot be placed in center");
                }
            }

            // Worked case in dp: a 360-wide container with the edit button leaves 360-16-40-44 =
            // 260 for the text, or 304 without the button.
            val editLayoutWidth =
                if (document.inputType == DocumentInputType.TEXT_WITH_EDIT) DeviceUtils.dpToPx(44) else 0
            val maxWidth =
                getAvailiableWidth() - DeviceUtils.dpToPx(16) - DeviceUtils.dpToPx(40) - editLayoutWidth
            // Capping before measuring lets the unspecified measure below wrap long text at
            // maxWidth.
            adjustMaxWidthIfNeeded(textView, maxWidth)

            val contentSize = measureChild(textView)
            bindBubbleLayout(document, textView, contentSize.x, contentSize.y)

            // This view is optional. Its top margin is half the bubble's top margin, and
            // reassigning layoutParams makes the view apply the changed margin.
            editLayout?.run {
                // The cast requires the parent to supply LinearLayout.LayoutParams.
                val lp = layoutParams as LinearLayout.LayoutParams
                lp.topMargin = getBubbleTopMargin(document) / 2
                layoutParams = lp
                if (document.inputType == DocumentInputType.TEXT_WITH_EDIT) {
                    visibility = View.VISIBLE
                    setOnClickListener(
                        ClickDispatcher(
                            document,
                            this@TextViewHolder
                        )
                    )
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Measures the text as one line with its paint and caps only when it would not fit between 16
     * dp paddings on both sides. For example, maxWidth 260 dp leaves 228 dp, so 250 dp of text is
     * capped at 260, while 200 dp leaves maxWidth as it was.
     */
    private fun adjustMaxWidthIfNeeded(textView: TextView, maxWidth: Int) {
        with(textView) {
            val padding = DeviceUtils.dpToPx(16)
            val bounds = Rect()
            paint.getTextBounds(
                text.toString(),
                0,
                text.length,
                bounds
            )
            val textWidth = bounds.width()

            if (textWidth > maxWidth - padding * 2) {
                this.maxWidth = maxWidth
            }
        }
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec both ways, so the view reports the size it wants,
     * bounded by a TextView's maxWidth.
     */
    private fun measureChild(child: View): Point {
        child.measure(0, 0)
        return Point(child.measuredWidth, child.measuredHeight)
    }

    /**
     * Width of the container from bubbleAvailableWidthProvider, taking the larger of the laid-out
     * and measured widths, or 0 when there is no container.
     */
    private fun getAvailiableWidth(): Int {
        val view = bubbleAvailableWidthProvider.container
        view ?: return 0
        // Force a layout pass when the container has not been measured yet
        if (view.width == 0 && view.measuredWidth == 0) {
            // requestLayout only schedules a pass, so this call still returns max(0, 0) = 0.
            view.requestLayout()
        }
        return Math.max(
            view.width,
            view.measuredWidth
        )
    }

    override fun unbind() {
        loadingView.stopAnimation()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
