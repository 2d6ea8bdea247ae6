/*
 * Renders one service as a card: setServiceModel pushes a ServiceModel into the title, subtitle,
 * icon, checkbox, progress bar and a flexbox of option chips, and picks a rounded background.
 * Child views are looked up once in init, so later calls only update them. Option chips report
 * taps through the listener from setOptionsOnClickListener, which is read at tap time, so it may
 * be set before or after the model.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import app.orderdetails.ServiceOptionView
import app.ui.drawable.CornerDrawable
import app.imageloading.loadInto
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import app.model2.ServiceModel
import app.model2.ServiceOptionModel
import text2.StyledTextView
import app.sheet2.SheetDimens

class ServiceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val titleView: StyledTextView
    private val subtitleView: StyledTextView
    private val iconView: ImageView
    private val enableCheckBox: CheckBox
    private val progressBar: ProgressBar
    private val optionsLayout: FlexboxLayout

    // The background is built only once, from the first model that is set.
    private var backgroundApplied = false
    /**
     * Null until setOptionsOnClickListener is called, so chip taps before then do nothing.
     */
    private var optionsClickListener: ((ServiceOptionModel) -> Unit)? = null

    init {
        inflate(context, R.layout.wilhelm_view_service_layout, this)

        titleView = findViewById(R.id.titleTextView)
        subtitleView = findViewById(R.id.subtitleTextView)
        iconView = findViewById(R.id.iconImageView)
        enableCheckBox = findViewById(R.id.enableCheckBox)
        progressBar = findViewById(R.id.progressBar)
        optionsLayout = findViewById(R.id.optionsFlexboxLayout)

        iconView.background = CornerDrawable().apply {
            setCornerRadius(SheetDimens.dpToPx(20))
            setFillColor(ContextCompat.getColor(context, R.color.wilhelm_white))
        }
    }

    private fun setBackgroundInternal(service: ServiceModel) {
        if (!backgroundApplied) {
            // Disabled services get a flat disabled fill, services without options get a ripple
            // since the whole card acts as the toggle, and services with options get a flat fill
            // because taps go to the chips.
            background = when {
                service.isEnabled.not() -> CornerDrawable().apply {
                    setCornerRadius(SheetDimens.dpToPx(20))
                    setFillColor(ContextCompat.getColor(context, R.color.wilhelm_buttons_disabled))
                }

                service.options.isEmpty() -> {
                    val rippleColor = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.wilhelm_buttons_primary)
                    )
                    // With a null mask the ripple is clipped to the rounded content layer, so it
                    // stays inside the corners.
                    RippleDrawable(
                        rippleColor,
                        CornerDrawable().apply {
                            setCornerRadius(SheetDimens.dpToPx(20))
                            setFillColor(ContextCompat.getColor(context, R.color.wilhelm_buttons_secondary))
                        },
                        null
                    )
                }

                else -> CornerDrawable().apply {
                    setCornerRadius(SheetDimens.dpToPx(20))
                    setFillColor(ContextCompat.getColor(context, R.color.wilhelm_buttons_secondary))
                }
            }

            // Later models, even with another enabled state or option count, keep the background
            // chosen here.
            backgroundApplied = true
        }
    }

    private fun setIcon(iconUri: String?) {
        // The software layer is switched on only after a successful load; a failed load leaves the
        // layer type unchanged.
        iconView.loadInto(
            model = iconUri,
            doOnSuccess = {
                iconView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
        )
    }

    private fun setOptions(options: List<ServiceOptionModel>) {
        optionsLayout.isVisible = options.isNotEmpty()
        // Chips are rebuilt on every model; without this clear each update would append another
        // copy.
        optionsLayout.removeAllViews()

        options.forEach { option ->
            optionsLayout.addView(
                ServiceOptionView(optionsLayout.context).apply {
                    setText(option.title)
                    setChecked(option.isChecked)
                    setLoading(option.isLoading)
                    // Captures this option, so a tap reports the model the chip was built from.
                    setOnClickListener { optionsClickListener?.invoke(option) }
                }
            )
        }
    }

    fun setOptionsOnClickListener(optionsClickListener: (ServiceOptionModel) -> Unit) {
        this.optionsClickListener = optionsClickListener
    }

    fun setServiceModel(service: ServiceModel) {
        // A loading card ignores taps until a model with isLoading false arrives.
        isClickable = !service.isLoading
        titleView.text = service.title

        t11.a_2.a.a("isEnabled: ${service.isEnabled}, isChecked: ${service.isChecked}")

        // Enabled and checked gives PRIMARY_1, enabled and unchecked gives SECONDARY, and any
        // disabled service gives TERTIARY whatever its checked state.
        titleView.color = if (service.isEnabled && service.isChecked) {
            TextColor.PRIMARY_1
        } else if (service.isEnabled && !service.isChecked) {
            TextColor.SECONDARY
        } else {
            TextColor.TERTIARY
        }
        titleView.applyColor()

        // A null subtitle yields false here, so both null and empty hide the view.
        subtitleView.isVisible = service.subtitle?.isNotEmpty() ?: false
        subtitleView.text = service.subtitle
        subtitleView.color = if (service.isEnabled) {
            TextColor.SECONDARY
        } else {
            TextColor.TERTIARY
        }
        subtitleView.applyColor()

        progressBar.isVisible = service.isLoading
        // While loading, a checked service shows an unchecked box and the progress bar instead.
        enableCheckBox.isChecked = service.isChecked && !service.isLoading
        // The checkbox appears only for enabled services without options; with options, state
        // lives on the chips.
        enableCheckBox.isVisible = service.options.isEmpty() && service.isEnabled

        if (service.options.isNotEmpty()) {
            // With options present, any card-level listener is removed so only the chips respond.
            setOnClickListener(null)
        }

        setIcon(service.iconUri)
        setBackgroundInternal(service)
        setOptions(service.options)
    }
}
