package app.order.binders

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import app.binding.OrderItemBinding
import app.order.view.OrderTariffData
import app.ui.ThemeUtils
import ru.zennomex.driver.R

/**
 * Подбирает строку для тарифа на основании доступной ширины заголовка и обновляет view
 *
 * Состояние задаётся во вьюхолдере в композитном обзёрвере
 */
class TariffBinder(
    private val viewHolder: OrderViewHolder
) : (OrderTariffData?) -> Unit {

    override fun invoke(tariff: OrderTariffData?) {
        // A null tariff leaves the view as it was last bound.
        if (tariff == null) {
            return
        }

        val binding = viewHolder.binding as OrderItemBinding
        val context = viewHolder.itemView.context
        val tariffBackgroundColor = if (ThemeUtils.isNightMode(context)) {
            tariff.backgroundNightColor
        } else {
            tariff.backgroundDayColor
        }

        // The full name is set first so the measurement below includes its width.
        binding.tariff.text = tariff.tariffFullName

        val rightMargin =
            (binding.rightGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd ?: 0
        val leftMargin =
            (binding.leftGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideBegin ?: 0

        // Measures the header at the parent width minus both guideline margins, with unbounded
        // height; for example, 1080 - 48 - 48 = 984 px.
        binding.orderHeader.measure(
            View.MeasureSpec.makeMeasureSpec(
                (viewHolder.itemView.parent as View).width - rightMargin - leftMargin,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // The width left after time, spacer and tariff; zero or less falls back to the short
        // name.
        val availableSpace = binding.orderHeader.measuredWidth -
            (binding.orderTime.measuredWidth +
                binding.timeToTariffSpace.measuredWidth + binding.tariff.measuredWidth)

        binding.tariff.text = if (availableSpace > 0) tariff.tariffFullName else tariff.tariffShortName

        binding.tariff.background?.let {
            // The mutated drawable is tinted, so the tint does not reach other views sharing the
            // same drawable state.
            val wrappedDrawable = DrawableCompat.wrap(it).mutate()
            wrappedDrawable.setTint(tariffBackgroundColor)
            binding.tariff.background = wrappedDrawable
        }

        // The tariff's own text color for the theme wins. When it is null, the dark color is used
        // if the luminance of the background exceeds 0.5, else the light one.
        val tariffTextColor = (when {
            ThemeUtils.isNightMode(context) -> tariff.textNightColor
            else -> tariff.textDayColor
        } ?: run {
            val colorLight = ContextCompat.getColor(context, R.color.tariff_text_color_light)
            val colorDark = ContextCompat.getColor(context, R.color.tariff_text_color_dark)

            // Keeps only the RGB bits and drops alpha; for example, 0x80FF8800 becomes "#FF8800".
            val inverseTariffBackgroundColor = String.format("#%06X", tariffBackgroundColor and 0xffffff)

            if (ColorUtils.calculateLuminance(Color.parseColor(inverseTariffBackgroundColor)) > 0.5) {
                colorDark
            } else {
                colorLight
            }
        })

        binding.tariff.setTextColor(tariffTextColor)
    }
}
