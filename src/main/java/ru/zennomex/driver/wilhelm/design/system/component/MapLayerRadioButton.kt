/*
 * Builds a rounded two-row map layer switch. The constructor inflates a fixed layout into this
 * view and paints a rounded background from a corner-radius dimension and a color resource. It
 * then binds the two icons, two titles, two radio buttons, the two row containers and the radio
 * group to public fields, which callers fill themselves. applyIcon puts a layer's drawable into a
 * given icon view and tints it with that layer's color.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.model2.MapLayerType
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle1TextView
import app.sheet2.setRoundedBackground

class MapLayerRadioButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val firstIcon: IconWithSquircleBgView
    val secondIcon: IconWithSquircleBgView
    val firstTitle: Subtitle1TextView
    val secondTitle: Subtitle1TextView
    val selectedGroup: RadioGroup
    val firstRowContainer: ViewGroup
    val secondRowContainer: ViewGroup
    val layer1Button: RadioButton
    val layer2Button: RadioButton

    // Every field is assigned right after inflation, so all of them are usable as soon as the
    // constructor returns.
    init {
        inflate(context, R.layout.wilhelm_layers_map_switch_item, this)
        setRoundedBackground(R.dimen.wilhelm_double_layers_button_corner_radius, R.color.wilhelm_buttons_secondary)
        firstIcon = findViewById(R.id.icon1)
        secondIcon = findViewById(R.id.icon2)
        firstTitle = findViewById(R.id.title1)
        secondTitle = findViewById(R.id.title2)
        selectedGroup = findViewById(R.id.selectedGroup)
        firstRowContainer = findViewById(R.id.firstRawContainer)
        secondRowContainer = findViewById(R.id.secondRawContainer)
        layer1Button = findViewById(R.id.layer1)
        layer2Button = findViewById(R.id.layer2)
    }

    // Nothing changes when the drawable cannot be loaded, so the icon keeps its previous image and
    // tint. The drawable is loaded through the passed context, but the color is resolved through
    // imageView's own context. A single-color ColorStateList gives the same tint in every view
    // state.
    fun applyIcon(
        context: Context,
        layer: MapLayerType,
        imageView: IconWithSquircleBgView
    ) {
        val drawableResId = layer.drawableResId
        val icon = ContextCompat.getDrawable(context, drawableResId)
        if (icon != null) {
            imageView.iconImageView.setImageDrawable(icon)
            val colorResId = layer.colorResId
            val colorPrimary = ContextCompat.getColor(imageView.context, colorResId)
            ImageViewCompat.setImageTintList(imageView.iconImageView, ColorStateList.valueOf(colorPrimary))
        }
    }

    companion object {
        /**
         * Zero as defStyleAttr means no theme attribute is consulted for a default style.
         */
        const val DEFAULT_STYLE = 0
    }
}
