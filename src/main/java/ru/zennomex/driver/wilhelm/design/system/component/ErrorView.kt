/*
 * Shows an error block with an icon, a message and an optional retry button, all inflated from its
 * layout in init. Callers pass an ErrorResources bundle to setResources, which hides the icon or
 * the button when its id is null. They attach the retry action separately with
 * setOnButtonClickListener, and the two calls can come in any order.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.fill.ButtonView
import ru.zennomex.driver.R
import text2.StyledTextView

class ErrorView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    private val icon: ImageView
    private val description: StyledTextView
    private val button: ButtonView

    init {
        inflate(context, R.layout.wilhelm_error_view, this)

        icon = findViewById(R.id.icon)
        description = findViewById(R.id.errorDescription)
        button = findViewById(R.id.button)
    }

    fun setOnButtonClickListener(onClickListener: View.OnClickListener?) {
        button.setOnClickListener(onClickListener)
    }

    /**
     * Can be called again for a new state, because each call sets the visibility of both the icon
     * and the button rather than only turning them on.
     */
    fun setResources(resources: ErrorResources) {
        val iconId = resources.iconId
        if (iconId == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageResource(iconId)
        }

        description.setText(resources.titleRes)

        val buttonTextId = resources.retryTextRes
        button.isVisible = buttonTextId != null

        // Button text is replaced only when an id is given, and updateTextView runs after the new
        // text has been assigned.
        if (buttonTextId != null) {
            button.text = context.getString(buttonTextId)
            button.updateTextView()
        }
    }

    /**
     * Resource ids for one error state: titleRes is always shown, while a null iconId or
     * retryTextRes hides that part.
     */
    data class ErrorResources(
        @DrawableRes val iconId: Int?,
        @StringRes val titleRes: Int,
        @StringRes val retryTextRes: Int?
    ) {
        companion object {
            /** No icon, a plain error message and the retry word. */
            @JvmField val NONE = ErrorResources(null, R.string.something_went_wrong, R.string.try_again)

            /**
             * Backend failure preset, with an icon and its own description and button text.
             */
            @JvmField val BACKEND = ErrorResources(
                iconId = R.drawable.blocking_full_block,
                titleRes = R.string.wilhelm_error_widget_backend_description,
                retryTextRes = R.string.wilhelm_error_widget_backend_button_text
            )
        }
    }
}
