/*
 * Card for the next maneuver: a tinted maneuver icon, the distance with its unit and the street
 * name, all taken from the NavigatorManeuverInstruction passed to setManeuver. The constructor
 * inflates the layout, caches the child views and installs a rounded, filled background with
 * elevation. After that, setManeuver only rewrites content and visibility, so it can be called
 * again for each new instruction.
 */
package ru.zennomex.driver.wilhelm.design.system.component.navigator

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.drawable.CornerDrawable
import driver.navigation.NavigatorManeuverInstruction
import ru.zennomex.driver.R
import app.sheet2.SheetDimens

class ManeuverInstructionView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val maneuverImageView: ImageView
    private val landmarkImageView: ImageView
    private val distanceTextView: TextView
    private val distanceUnitTextView: TextView
    private val streetLayout: View
    private val streetTextView: TextView

    init {
        inflate(
            context,
            R.layout.wilhelm_navigator_maneuver_instruction_view_layout,
            this
        )
        maneuverImageView = findViewById(R.id.maneuverImageView)
        landmarkImageView = findViewById(R.id.landmarkImageView)
        distanceTextView = findViewById(R.id.distanceTextView)
        distanceUnitTextView = findViewById(R.id.distanceUnitTextView)
        streetLayout = findViewById(R.id.streetLayout)
        streetTextView = findViewById(R.id.streetView)

        // A CornerDrawable with a radius from SheetDimens.dpToPx(12), filled with the primary
        // buttons color.
        background = getBackgroundDrawable()
        elevation = SheetDimens.intToPxFloat(12)
    }

    private fun getBackgroundDrawable(): Drawable = CornerDrawable().apply {
        setCornerRadius(SheetDimens.dpToPx(12))
        setFillColor(ContextCompat.getColor(context, R.color.wilhelm_buttons_primary))
    }

    /**
     * Resolved afresh on each call; setManeuver uses it for the street, the distance and the unit
     * text.
     */
    private fun getTextColor(): Int {
        return ContextCompat.getColor(context, R.color.wilhelm_lane_sign_icon)
    }

    fun setManeuver(navigatorManeuverInstruction: NavigatorManeuverInstruction) {
        // The icon is hidden both when the instruction has no resource and when the resource
        // cannot be loaded, so an icon from the previous instruction does not stay on screen.
        when (val iconRes = navigatorManeuverInstruction.maneuverIconRes) {
            null -> maneuverImageView.isVisible = false
            else -> {
                val icon = AppCompatResources.getDrawable(context, iconRes)
                when (icon) {
                    null -> maneuverImageView.isVisible = false
                    else -> {
                        maneuverImageView.isVisible = true
                        icon.setTint(ContextCompat.getColor(context,
                            R.color.wilhelm_lane_sign_icon))
                        maneuverImageView.setImageDrawable(icon)
                    }
                }
            }
        }

        val street = navigatorManeuverInstruction.street
        streetTextView.text = street
        // An empty street hides the whole street row, but its text is still replaced, so an empty
        // name also clears the previous one.
        streetLayout.isVisible = street.isNotEmpty()
        streetTextView.setTextColor(getTextColor())

        val distance = navigatorManeuverInstruction.distance
        val unit = navigatorManeuverInstruction.distanceUnit
        // Distance and unit are shown exactly as the instruction gives them, with no formatting
        // here.
        distanceTextView.text = distance
        distanceUnitTextView.text = unit
        distanceTextView.setTextColor(getTextColor())
        distanceUnitTextView.setTextColor(getTextColor())

        //TODO добавить ленд марки
        landmarkImageView.isVisible = false
    }
}
