/*
 * Shows a tariff as a card with an icon, a title, a checkbox and an option row whose switch and
 * layout are animated through MotionLayout transitions. setTariffModel is the single entry point.
 * It styles the card for the enabled state, then for the checked state, then for the option row.
 * Only the last step stores the model in lastTariffModel, so every earlier step still compares
 * against the previous model. That comparison chooses between an animated transition, when both
 * models had an option row, and jumping straight to a final layout otherwise. A main-thread
 * Handler and pendingLoadingBar share a delayed task that reveals a spinner on the switch, and
 * hideProgressBars cancels that task.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.RippleDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.switchmaterial.SwitchMaterial
import drawables.LoadingDrawable
import app.imageloading.loadInto
import java.util.Locale
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle1TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import app.ui.drawable.CornerDrawable
import app.model2.TariffModel
import app.sheet2.SheetDimens as Dimens
import viewkit.withAlpha

/**
 * Карточка тарифа с переключателем опции [optionSwitch].
 */
class TariffView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val iconImageView: ImageView
    private val titleTextView: Subtitle1TextView
    private val enableCheckBox: CheckBox
    private val progressBar: ProgressBar
    private val optionTitleTextView: Body1TextView
    private val optionSwitch: SwitchMaterial
    private val switchCheckedProgressBar: ProgressBar
    private val switchUnCheckedProgressBar: ProgressBar
    val optionContainer: ConstraintLayout
    val container: MotionLayout
    private val optionImageView: ImageView
    /**
     * Posts on the main looper, so the delayed spinner runnable changes views on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the spinner runnable that has been posted but has not run yet, so hideProgressBars can
     * remove it; the runnable clears this field itself when it runs.
     */
    private var pendingLoadingBar: Runnable? = null

    /**
     * Holds the model shown by the previous setTariffModel call, or null before the first call;
     * setEnabled and setOptionStateAndAnimation compare against it to decide what changed.
     */
    @JvmField var lastTariffModel: TariffModel? = null

    init {
        inflate(getContext(), R.layout.wilhelm_view_tariff, this)
        iconImageView = findViewById(R.id.iconImageView)
        titleTextView = findViewById(R.id.titleTextView)
        enableCheckBox = findViewById(R.id.enableCheckBox)
        progressBar = findViewById(R.id.progressBar)
        optionTitleTextView = findViewById(R.id.optionTitleTextView)
        optionSwitch = findViewById(R.id.optionSwitch)
        switchCheckedProgressBar = findViewById(R.id.switchCheckedProgressBar)
        switchUnCheckedProgressBar = findViewById(R.id.switchUnCheckedProgressBar)
        optionContainer = findViewById(R.id.optionContainer)
        container = findViewById(R.id.container)
        optionImageView = findViewById(R.id.optionImageView)

        // Nothing is posted yet, so here this only makes both switch spinners start hidden.
        hideProgressBars()

        // Builds the spinner for the switch's on position with a 2.5 dp radius; the off-position
        // spinner below differs only in color.
        LoadingDrawable(context).apply {
            radius = Dimens.dpToPxFloat(2.5f)
            color = ContextCompat.getColor(context, R.color.wilhelm_icons_primary_1)
        }.also { switchCheckedProgressBar.indeterminateDrawable = it }

        LoadingDrawable(context).apply {
            radius = Dimens.dpToPxFloat(2.5f)
            color = ContextCompat.getColor(context, R.color.wilhelm_texts_primary_2)
        }.also { switchUnCheckedProgressBar.indeterminateDrawable = it }

        // These starting tints equal the off-state tints in setOptionSwitchColor, so the switch
        // looks off until a model arrives.
        optionSwitch.trackTintList = getTintColorList(context, R.color.wilhelm_icons_secondary_1, 82)
        optionSwitch.thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wilhelm_texts_primary_2))
    }

    /**
     * Derives the height from the width at a fixed ratio and keeps the width's measure mode; for
     * example, a width of 1067 px gives a height size of 1000 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize((MeasureSpec.getSize(widthMeasureSpec) / 1.067f).toInt()),
                MeasureSpec.getMode(widthMeasureSpec)
            )
        )
    }

    /**
     * The pending runnable is removed first, so a spinner scheduled by setOptionStateAndAnimation
     * cannot appear after this call.
     */
    fun hideProgressBars() {
        pendingLoadingBar?.let { mainHandler.removeCallbacks(it) }
        pendingLoadingBar = null
        switchCheckedProgressBar.isVisible = false
        switchUnCheckedProgressBar.isVisible = false
    }

    /**
     * A click anywhere on the option row reports the opposite of the switch's current state as the
     * requested value. The switch itself is not toggled here, so it changes only when a new model
     * is passed to setTariffModel.
     */
    fun setOptionClickListener(listener: CompoundButton.OnCheckedChangeListener) {
        optionContainer.setOnClickListener {
            listener.onCheckedChanged(optionSwitch, !optionSwitch.isChecked)
        }
    }

    /**
     * Order matters here: setOptionState runs last and overwrites lastTariffModel, which the
     * earlier steps still need as the previous model.
     */
    fun setTariffModel(tariffModel: TariffModel) {
        setEnabled(tariffModel)
        titleTextView.text = tariffModel.name
        setCheckedState(tariffModel)
        setOptionState(tariffModel)
        // The row and the card accept clicks only when neither the option nor the tariff is
        // loading and the tariff is checked or enabled; for example, a disabled but checked tariff
        // that is not loading stays clickable.
        val isOptionClickable = tariffModel.option?.isLoading != true && !tariffModel.isLoading && (tariffModel.isChecked || tariffModel.isEnabled)
        optionContainer.isClickable = isOptionClickable
        isClickable = isOptionClickable
    }

    /**
     * Wraps a rounded fill of the given color in a ripple tinted with the primary button color and
     * installs the result as the view background.
     */
    private fun setBackground(@ColorRes color: Int) {
        val drawable = CornerDrawable().apply {
            setCornerRadius(resources.getDimensionPixelOffset(R.dimen.wilhelm_dialog_radius_level_1))
            setFillColor(ContextCompat.getColor(context, color))
        }
        background = RippleDrawable(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.wilhelm_buttons_primary
                )
            ),
            drawable,
            null
        )
    }

    /**
     * Runs after setEnabled, so the progress bar visibility and the title color set here are the
     * ones that remain.
     */
    private fun setCheckedState(tariffModel: TariffModel) {
        progressBar.isVisible = tariffModel.isLoading
        // While loading, the checkbox is shown unchecked even if the model is checked.
        enableCheckBox.isChecked = tariffModel.isChecked && tariffModel.isLoading.not()
        // An enabled and checked tariff gives PRIMARY_1, an enabled and unchecked one gives
        // SECONDARY, and any disabled tariff gives TERTIARY whatever its checked flag.
        titleTextView.color = (
            when {
                tariffModel.isEnabled && tariffModel.isChecked -> TextColor.PRIMARY_1
                tariffModel.isEnabled && tariffModel.isChecked.not() -> TextColor.SECONDARY
                else -> TextColor.TERTIARY
            }
        )
        titleTextView.applyColor()
    }

    /**
     * Chooses the icon from six URLs by enabled state, checked state and theme, where the disabled
     * case ignores the checked flag. The background is rebuilt only when the enabled flag changes.
     */
    private fun setEnabled(tariffModel: TariffModel) {
        val isEnabled = tariffModel.isEnabled
        if (isEnabled) {
            // With no earlier model, lastTariffModel?.isEnabled is null, which never equals a
            // Boolean, so the first model always sets a background.
            if (lastTariffModel?.isEnabled != isEnabled) {
                setBackground(R.color.wilhelm_buttons_secondary)
            }
            if (tariffModel.isChecked) {
                titleTextView.color = TextColor.PRIMARY_1
                if (isDarkTheme()) {
                    loadImage(iconImageView, tariffModel.iconActiveNightUrl)
                } else {
                    loadImage(iconImageView, tariffModel.iconActiveDayUrl)
                }
            } else {
                titleTextView.color = TextColor.SECONDARY
                if (isDarkTheme()) {
                    loadImage(iconImageView, tariffModel.iconEnabledNightUrl)
                } else {
                    loadImage(iconImageView, tariffModel.iconEnabledDayUrl)
                }
            }
        } else {
            if (lastTariffModel?.isEnabled != isEnabled) {
                setBackground(R.color.wilhelm_buttons_disabled)
            }
            titleTextView.color = TextColor.TERTIARY
            // A disabled tariff cancels any pending switch spinner and hides the main progress
            // bar.
            hideProgressBars()
            progressBar.isVisible = false
            if (isDarkTheme()) {
                loadImage(iconImageView, tariffModel.iconDisabledNightUrl)
            } else {
                loadImage(iconImageView, tariffModel.iconDisabledDayUrl)
            }
        }
        titleTextView.applyColor()
        // The checkbox stays visible for a checked tariff even when that tariff is disabled.
        enableCheckBox.isVisible = tariffModel.isEnabled || tariffModel.isChecked
    }

    /**
     * Used when there is no earlier model with an option row to animate from; the option's checked
     * flag picks which transition's end state the container takes.
     */
    private fun setHasOptionState(isOptionEnabled: Boolean) {
        if (isOptionEnabled) {
            container.setTransition(R.id.hasOptionCheckedTransition)
            container.transitionToEnd()
            container.progress = 100.0f
        } else {
            container.setTransition(R.id.hasOptionUncheckedTransition)
            container.transitionToEnd()
            container.progress = 100.0f
        }
    }

    /**
     * With no option, an empty URL is passed to loadImage and the option title becomes null.
     */
    private fun setOptionState(tariffModel: TariffModel) {
        if (isDarkTheme()) {
            loadImage(optionImageView, tariffModel.option?.optionImageNight.orEmpty())
        } else {
            loadImage(optionImageView, tariffModel.option?.optionImageDay.orEmpty())
        }
        // Locale.ROOT makes the lowercasing give the same result whatever the device locale is.
        optionTitleTextView.text = tariffModel.option?.name?.lowercase(Locale.ROOT)
        setOptionStateAndAnimation(tariffModel)
        // Stored only after setOptionStateAndAnimation has read the previous model.
        lastTariffModel = tariffModel
    }

    /**
     * Animates only when both the previous and the new model show an option row, meaning an option
     * exists and the tariff is enabled or checked; otherwise it jumps to a final layout. In the
     * animated case at most one layout transition runs, and a change in the tariff's checked flag
     * takes precedence over a change in the option's checked flag.
     */
    private fun setOptionStateAndAnimation(tariff: TariffModel) {
        val isOptionEnabled = tariff.isEnabled
        val option = tariff.option
        val hasOption = (isOptionEnabled || tariff.isChecked) && option != null
        // While the option is loading, the switch shows the state being requested; for example, an
        // option with isChecked false and isLoading true shows the switch on.
        optionSwitch.isChecked = if (option?.isLoading == true) {
            option.isChecked.not()
        } else {
            option?.isChecked == true
        }
        val lastModel = lastTariffModel
        val lastHadOption = lastModel != null &&
            (lastModel.isEnabled || lastModel.isChecked) && lastModel.option != null
        if (lastModel != null && hasOption && lastHadOption) {
            val lastOption = lastModel.option
            // The tariff has just become checked, so the option row is revealed.
            if (lastModel.isChecked.not() && tariff.isChecked) {
                container.setTransition(R.id.showOptionTransition)
                container.transitionToEnd()
            } else if (lastModel.isChecked && tariff.isChecked.not()) {
                // Hiding uses the variant that matches the switch position in which the row is
                // hidden.
                if (optionSwitch.isChecked) {
                    container.setTransition(R.id.hideOptionFormOnStateTransition)
                    container.transitionToEnd()
                } else {
                    container.setTransition(R.id.hideOptionFormOffStateTransition)
                    container.transitionToEnd()
                }
            } else if (
                lastOption?.isChecked?.not() == true &&
                option?.isChecked == true
            ) {
                container.setTransition(R.id.optionOnTransition)
                container.transitionToEnd()
            } else if (
                lastOption?.isChecked == true &&
                option?.isChecked?.not() == true
            ) {
                container.setTransition(R.id.optionOffTransition)
                container.transitionToEnd()
            }
            // Loading has started, so the spinner matching the switch position is shown after 100
            // ms. If the model reporting the end of loading arrives within that delay,
            // hideProgressBars removes the task and no spinner ever appears.
            if (
                lastOption?.isLoading?.not() == true &&
                option?.isLoading == true
            ) {
                // Clears any spinner still pending from an earlier load before a new one is
                // scheduled.
                hideProgressBars()
                val loadingBar = if (optionSwitch.isChecked) {
                    switchCheckedProgressBar
                } else {
                    switchUnCheckedProgressBar
                }
                val showLoadingBar = Runnable {
                    pendingLoadingBar = null
                    loadingBar.isVisible = true
                }
                pendingLoadingBar = showLoadingBar
                mainHandler.postDelayed(showLoadingBar, 100L)
            } else if (
                lastOption?.isLoading == true &&
                option?.isLoading?.not() == true
            ) {
                // Loading has ended, so the spinner goes away and the switch takes the colors of
                // its settled state.
                hideProgressBars()
                setOptionSwitchColor(optionSwitch.isChecked)
            } else {
                // When loading has not changed, the switch colors still follow the switch
                // position, which may have been set just above.
                setOptionSwitchColor(optionSwitch.isChecked)
            }
            // Skips the non-animated layout below, which would otherwise jump the container to an
            // end state.
            return
        }
        // A checked tariff with an option shows the row in its on or off form. An enabled but
        // unchecked tariff with an option gets the hidden row. A tariff with no option row gets
        // noOptionTransition.
        if (hasOption && tariff.isChecked) {
            setHasOptionState(option?.isChecked == true)
            setOptionSwitchColor(optionSwitch.isChecked)
        } else if (hasOption) {
            container.setTransition(R.id.hideOptionFormOffStateTransition)
            container.transitionToEnd()
            container.progress = 100.0f
        } else {
            container.setTransition(R.id.noOptionTransition)
            container.transitionToEnd()
            container.progress = 100.0f
        }
    }

    /**
     * The on state uses the primary button color with the value 142 passed to getTintColorList and
     * a primary icon thumb; the off state uses the same tints as init.
     */
    private fun setOptionSwitchColor(isOptionEnabled: Boolean) {
        optionSwitch.trackTintList = if (isOptionEnabled) {
            getTintColorList(context, R.color.wilhelm_buttons_primary, 142)
        } else {
            getTintColorList(context, R.color.wilhelm_icons_secondary_1, 82)
        }
        optionSwitch.thumbTintList = if (isOptionEnabled) {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wilhelm_icons_primary_1))
        } else {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wilhelm_texts_primary_2))
        }
    }

    /**
     * Reads the view's current configuration on each call, so icons follow the theme that is
     * active when a model is applied.
     */
    fun isDarkTheme(): Boolean {
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Builds a single-color list, so the tint is the same in every view state.
     */
    fun getTintColorList(
        context: Context,
        @ColorRes colorRes: Int,
        value: Int
    ): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(context, colorRes).withAlpha(value))
    }

    fun loadImage(imageView: ImageView, url: String) {
        imageView.loadInto(url) { fitCenter().override(Int.MIN_VALUE) }
    }

    private companion object {
        const val ZERO = 0
    }
}
