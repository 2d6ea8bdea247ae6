/*
 * Holds view helpers for loyalty screens: null checks that throw IllegalStateException, image
 * loading with an optional placeholder, and binders for two button types. The binders turn a
 * LoyaltyProgram into the text, icon, progress and clickability of a button. They read the
 * program's subtype and status to choose strings and colors from resources.
 */
package app.ui.loyalty

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.features4.FeatureFlags
import app.imageloading.loadInto
import com.bumptech.glide.load.engine.GlideException
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import ru.zennomex.driver.wilhelm.design.system.component.GoToButton
import ru.zennomex.driver.wilhelm.design.system.component.GoToWithProgressButton

/**
 * Returns the adapter unchanged, or throws when it is null, so callers get a non-null type.
 */
fun <VH : RecyclerView.ViewHolder, T : RecyclerView.Adapter<VH>> T?.requireAdapter() =
    this ?: throw IllegalStateException("adapter is null")

fun <T : View> T?.requireView() =
    this ?: throw IllegalStateException("view is null")

/**
 * The error callback only runs for non-null exceptions, and a null error from loadInto is skipped.
 * By default every error is ignored.
 */
fun ImageView.loadImage(
    imageUrl: String,
    placeholder: Drawable? = null,
    doOnError: (GlideException) -> Unit = GlideErrorIgnorer
) {
    // The placeholder is set by PlaceholderLoadConfig; a failed load always reports an exception.
    loadInto(
        model = imageUrl,
        doOnError = { error -> error?.let(doOnError) },
        tune = PlaceholderLoadConfig(placeholder)
    )
}

fun GoToButton.bindLoyaltyProgram(loyaltyProgram: LoyaltyProgram) {
    val description = loyaltyProgram.comment
    // An Error status wins over the comment, and the header is shown with the dashboard error text
    // as a warning. Otherwise a null comment gives a title-only button.
    val text = if (loyaltyProgram.status is LoyaltyProgram.Status.Error) {
        GoToButton.ButtonText.WarningDescription(loyaltyProgram.header, resources.getString(R.string.dashboard_error))
    } else {
        when (description) {
            null -> GoToButton.ButtonText.TitleOnly(loyaltyProgram.header)
            else -> GoToButton.ButtonText.TitleAndDescription(loyaltyProgram.header, description)
        }
    }
    // Shift and guaranteed-payment programs get their own icon and color; every other subtype
    // falls back to the coefficient icon.
    val icon = when (loyaltyProgram) {
        is LoyaltyProgram.Shift -> GoToButton.IconSpec(
            drawable = ContextCompat.getDrawable(context, R.drawable.wilhelm_ticket),
            color = ContextCompat.getColor(context, R.color.wilhelm_pastels_vk)
        )
        is LoyaltyProgram.GuaranteedPaymentForRides -> GoToButton.IconSpec(
            drawable = ContextCompat.getDrawable(context, R.drawable.wilhelm_bonus),
            color = ContextCompat.getColor(context, R.color.wilhelm_pastels_avocado)
        )
        else -> GoToButton.IconSpec(
            drawable = ContextCompat.getDrawable(context, R.drawable.wilhelm_coefficient),
            color = ContextCompat.getColor(context, R.color.wilhelm_pastels_turquoise)
        )
    }
    setText(text)
    setIcon(icon)
    // Only programs with a url respond to taps.
    this.isClickable = loyaltyProgram.url != null
}

fun GoToWithProgressButton.bindLoyaltyProgressButton(loyaltyProgram: LoyaltyProgram, featureFlags: FeatureFlags?) {
    val status = loyaltyProgram.status
    // The first match wins. An unread personal goal shows the new-goal text in accent color even
    // when its status is Error. Next, an Error status shows the error text in warning color.
    // Otherwise the comment is shown in secondary color.
    val (description, descriptionColor) = when {
        loyaltyProgram is LoyaltyProgram.Goal.Personal && !loyaltyProgram.hasRead -> {
            resources.getString(R.string.dashboard_personal_goal_new) to ContextCompat.getColor(
                context,
                R.color.wilhelm_texts_accent
            )
        }
        status is LoyaltyProgram.Status.Error -> {
            resources.getString(R.string.dashboard_error) to ContextCompat.getColor(context, R.color.wilhelm_texts_independent_warning)
        }
        else -> {
            loyaltyProgram.comment to ContextCompat.getColor(context, R.color.wilhelm_texts_secondary_1)
        }
    }
    val progressState = when (status) {
        is LoyaltyProgram.Status.InProgress -> GoToWithProgressButton.Status.InProgress(
            status.maxProgress,
            status.currentProgress
        )
        // New and Error both draw as an empty bar, InProgress(0, 0).
        LoyaltyProgram.Status.New,
        LoyaltyProgram.Status.Error -> GoToWithProgressButton.Status.InProgress(0, 0)
        LoyaltyProgram.Status.Failed -> GoToWithProgressButton.Status.Failed
        LoyaltyProgram.Status.Completed -> GoToWithProgressButton.Status.Success
    }
    setState(GoToWithProgressButton.State(
        status = progressState,
        title = loyaltyProgram.header,
        description = description,
        titleTextColor = null,
        descriptionTextColor = descriptionColor
    ))
    // Personal goals stay clickable without a url, while all other programs need one.
    this.isClickable = if (loyaltyProgram is LoyaltyProgram.Goal.Personal) {
        true
    } else {
        loyaltyProgram.url != null
    }
}
