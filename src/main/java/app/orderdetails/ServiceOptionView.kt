/*
 * Builds a selectable option tile that shows a title, or a progress bar in the title's place while
 * loading. The checked, loading and text fields hold its state. The checked and loading setters
 * store a value and then call updateState, which reapplies the state to the views, background and
 * clickability. Checked gives a filled background with primary text; unchecked gives a transparent
 * fill with a stroke outline.
 */
package app.orderdetails

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle1TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import app.ui.drawable.CornerDrawable
import dimens.Dimens as Dimensions

class ServiceOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: Subtitle1TextView
    private val progressBar: ProgressBar

    /**
     * These fields are read back by updateState on every refresh; their defaults give the
     * unchecked, not-loading look.
     */
    private var checked: Boolean = false
    private var loading: Boolean = false
    private var text: String = ""

    init {
        inflate(context, R.layout.wilhelm_service_option, this)
        titleView = findViewById(R.id.titleServiceOption)
        progressBar = findViewById(R.id.progress)

        // Applies the default state once the child views are found, before any setter runs.
        updateState()
    }

    /**
     * Returns a new drawable on each call, with 10 dp corners, the given fill and stroke colors,
     * and both fill and stroke painted.
     */
    fun createBackground(@ColorInt fill: Int, @ColorInt stroke: Int): Drawable {
        val drawable = CornerDrawable()
        drawable.setCornerRadius(Dimensions.dpToPx(10))
        drawable.fillPaint.color = fill
        drawable.invalidateSelf()
        drawable.strokePaint.color = stroke
        drawable.invalidateSelf()
        drawable.style = Paint.Style.FILL_AND_STROKE
        return drawable
    }

    fun updateState() {
        progressBar.isVisible = loading

        titleView.text = text
        // isInvisible keeps the title's space, so the tile keeps its size while the spinner shows.
        titleView.isInvisible = loading

        // Clicks are disabled for as long as loading is on.
        isClickable = !loading

        // While loading, the background, text color and spinner tint keep whatever the last
        // non-loading call set.
        if (!loading) {
            if (checked) {
                background = createBackground(ContextCompat.getColor(context, R.color.wilhelm_buttons_primary), Color.TRANSPARENT)
                titleView.color = TextColor.PRIMARY_2
                // The spinner tint is set while the bar is hidden, so it already matches the
                // checked look when loading starts.
                progressBar.indeterminateDrawable.setTint(ContextCompat.getColor(context, R.color.wilhelm_icons_primary_2))
            } else {
                background = createBackground(Color.TRANSPARENT, ContextCompat.getColor(context, R.color.wilhelm_strokes_secondary))
                titleView.color = TextColor.SECONDARY
                progressBar.indeterminateDrawable.setTint(ContextCompat.getColor(context, R.color.wilhelm_icons_primary_1))
            }
            titleView.applyColor(false)
        }
    }

    fun setChecked(value: Boolean) {
        this.checked = value

        updateState()
    }

    fun setLoading(value: Boolean) {
        this.loading = value

        updateState()
    }

    /**
     * Sets the title directly as well as storing the value, because this setter does not call
     * updateState.
     */
    fun setText(value: String) {
        titleView.text = value
        this.text = value
    }
}
