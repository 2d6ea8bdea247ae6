/*
 * Renders a weekly goal card by rebuilding the children of one LinearLayout on every bind. Up to
 * three optional sections (steps, an order rejection counter and a result) are added in that fixed
 * order, and a timer row always comes last. Each row is inflated from a layout and styled by its
 * status, which picks the icon, the icon tints and the text colors. Sections are joined by a
 * spacer, divider, spacer group, and rows inside a section are separated by plain spacers. The
 * pixel sizes live in the companion object and are shared by every holder.
 */
package dormetix

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import orderfilter.getColorCompat
import dormetix.details.DormeTixItem
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.WeeklyGoal
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import app.sheet2.SheetDimens as DimensUtils
import app.sheet2.inflateView as inflate
import app.sheet2.setSolidBackground
import ui.setTextColorRes

/**
 * Binds DormeTixItem.WeeklyGoalStatus items; all visible content except the container's background
 * and elevation is created inside bind.
 */
internal class WeeklyGoalViewHolder(group: ViewGroup) : BaseGoalViewHolder<DormeTixItem.WeeklyGoalStatus>(group, R.layout.personal_goal_weekly_goal_status_view_holder) {

    /**
     * The single container that bind clears and refills; every helper below appends to it, so the
     * order of the calls decides the order on screen.
     */
    private val contentLayout: LinearLayout = itemView.findViewById(R.id.contentLayout)

    init {
        // Background and elevation are set once here rather than in bind, because removeAllViews
        // clears only the children and leaves these container properties in place across rebinds.
        contentLayout.setSolidBackground(
            R.dimen.wilhelm_dialog_radius_level_1,
            itemView.context.getColorCompat(R.color.wilhelm_bg_actions)
        )
        contentLayout.elevation = elevationPx
    }

    /**
     * Rows are built top to bottom with no gap before the first one: a section adds a leading
     * divider group only when some earlier section exists.
     */
    override fun bind(item: DormeTixItem.WeeklyGoalStatus) {
        item as DormeTixItem.WeeklyGoalStatus
        // A recycled holder still holds the previous item's rows, so without this clear every bind
        // would append a second card's worth of rows below the old ones.
        contentLayout.removeAllViews()
        // Positional destructuring relies on the component order of WeeklyGoal: the first
        // component is skipped, and timing is used later without a null check.
        val (_, steps, orderRejection, result, timing) = item.weeklyGoal
        if (steps != null) {
            // A spacer goes before every step except the first, so three steps produce two spacers
            // between them.
            steps.items.forEachIndexed { index, stepItem ->
                if (index != 0) addSpacer()
                with(contentLayout.inflate(R.layout.personal_goal_step_view_holder)) {
                    val directTextView = findViewById<TextView>(R.id.stateTextView)
                    val valueTextView = findViewById<TextView>(R.id.rewardTextView)
                    val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                    val stateImageView = findViewById<ImageView>(R.id.stateImageView)
                    directTextView.text = stepItem.title
                    valueTextView.text = stepItem.value
                    // Step rows come from a fresh inflate on every bind, so each branch sets the
                    // progress bar and icon visibility itself, starting from the layout's
                    // defaults.
                    when (stepItem.status) {
                        WeeklyGoal.Steps.Item.Status.IN_PROGRESS -> {
                            progressBar.isVisible = true
                            stateImageView.isVisible = false
                            // With max fixed at 100, progress acts as a percentage: a value of 45
                            // fills 45% of the bar, and ProgressBar clamps values outside 0..100.
                            progressBar.max = 100
                            progressBar.progress = stepItem.progress
                            directTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
                            valueTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
                        }
                        WeeklyGoal.Steps.Item.Status.COMPLETED -> {
                            // The completed, failed and locked states swap the progress bar for
                            // the status icon, then apply the icon, tints and text colors that
                            // match the state.
                            showStatusImage(progressBar, stateImageView)
                            stateImageView.applyStatusIcon(
                                R.drawable.wilhelm_check,
                                R.color.wilhelm_icons_primary_light_independent,
                                R.color.wilhelm_icons_positive
                            )
                            directTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                            valueTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                        }
                        WeeklyGoal.Steps.Item.Status.FAILED -> {
                            showStatusImage(progressBar, stateImageView)
                            stateImageView.applyStatusIcon(
                                R.drawable.wilhelm_close,
                                R.color.wilhelm_icons_primary_light_independent,
                                R.color.wilhelm_icons_informative_light_independent
                            )
                            directTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
                            valueTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
                        }
                        WeeklyGoal.Steps.Item.Status.LOCKED -> {
                            showStatusImage(progressBar, stateImageView)
                            stateImageView.applyStatusIcon(
                                R.drawable.wilhelm_lock,
                                R.color.wilhelm_icons_secondary_light_independent,
                                R.color.wilhelm_icons_inactive_light_independent
                            )
                            directTextView.setTextColorRes(R.color.wilhelm_texts_tertiary_light_independent)
                            valueTextView.setTextColorRes(R.color.wilhelm_texts_tertiary_light_independent)
                        }
                    }
                    contentLayout.addView(
                        this,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
            val description = steps.description
            // A null or blank description is skipped; the spacer before it is added only when step
            // rows sit above it, so with an empty item list the description starts the section
            // with no gap.
            if (!description.isNullOrBlank()) {
                if (steps.items.isNotEmpty()) {
                    addSpacer()
                }
                addDescription(description, R.color.wilhelm_texts_secondary_light_independent)
            }
        }
        if (orderRejection != null) {
            // The divider group depends only on steps being non-null, so a steps object with no
            // items and no description still yields a divider above this row.
            if (steps != null) addSpaceDividerSpace()
            with(contentLayout.inflate(R.layout.personal_goal_step_view_holder)) {
                val stateImageView = findViewById<ImageView>(R.id.stateImageView)
                val directTextView = findViewById<TextView>(R.id.stateTextView)
                val valueTextView = findViewById<TextView>(R.id.rewardTextView)
                val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                val counter = orderRejection.counter
                directTextView.text = counter.title
                valueTextView.text = counter.value
                // Counter rows never show progress, and the status icon's visibility is not set
                // here, so it keeps the layout's default.
                progressBar.isVisible = false
                // All three counter states use tinted icons; IN_PROGRESS and FAILED share the ban
                // icon and differ only in background tint, while NO_REJECTION shows a muted check.
                when (counter.status) {
                    WeeklyGoal.OrderRejection.Counter.Status.IN_PROGRESS -> {
                        stateImageView.applyStatusIcon(
                            R.drawable.wilhelm_ban,
                            R.color.wilhelm_icons_primary_light_independent,
                            R.color.wilhelm_icons_informative_light_independent
                        )
                        directTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                        valueTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                    }
                    WeeklyGoal.OrderRejection.Counter.Status.FAILED -> {
                        stateImageView.applyStatusIcon(
                            R.drawable.wilhelm_ban,
                            R.color.wilhelm_icons_primary_light_independent,
                            R.color.wilhelm_icons_warning
                        )
                        directTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                        valueTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                    }
                    WeeklyGoal.OrderRejection.Counter.Status.NO_REJECTION -> {
                        stateImageView.applyStatusIcon(
                            R.drawable.wilhelm_check,
                            R.color.wilhelm_icons_secondary_light_independent,
                            R.color.wilhelm_icons_inactive_light_independent
                        )
                        directTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
                        valueTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
                    }
                }
                contentLayout.addView(
                    this,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            val description = orderRejection.description
            // Unlike the steps description, this one is an object carrying text and a level; it is
            // shown only when non-null with non-blank text, and it always gets a spacer before it.
            if (description != null && description.text.isNotBlank()) {
                addSpacer()
                addDescription(
                    description.text,
                    when (description.level) {
                        WeeklyGoal.OrderRejection.Description.Level.WARNING -> R.color.wilhelm_texts_warning
                        WeeklyGoal.OrderRejection.Description.Level.NORMAL -> R.color.wilhelm_texts_secondary_light_independent
                    }
                )
            }
        }
        if (result != null) {
            // The result needs a divider group above it when either earlier section was drawn;
            // with neither, it becomes the first row of the card.
            if (steps != null || orderRejection != null) {
                addSpaceDividerSpace()
            }
            with(contentLayout.inflate(R.layout.personal_goal_step_view_holder)) {
                val stateImageView = findViewById<ImageView>(R.id.stateImageView)
                val directTextView = findViewById<TextView>(R.id.stateTextView)
                val valueTextView = findViewById<TextView>(R.id.rewardTextView)
                val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                directTextView.text = result.title
                valueTextView.text = result.value
                // As with the counter row, the progress bar is hidden and the icon relies on its
                // layout visibility.
                progressBar.isVisible = false
                when (result.status) {
                    WeeklyGoal.Result.Status.REWARD_RECEIVED -> {
                        stateImageView.applyStatusIcon(
                            R.drawable.wilhelm_check,
                            R.color.wilhelm_icons_primary_light_independent,
                            R.color.wilhelm_icons_positive
                        )
                        directTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                        valueTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                    }
                    WeeklyGoal.Result.Status.FAILED -> {
                        stateImageView.applyStatusIcon(
                            R.drawable.wilhelm_close,
                            R.color.wilhelm_icons_primary_light_independent,
                            R.color.wilhelm_icons_informative_light_independent
                        )
                        directTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
                        valueTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
                    }
                    WeeklyGoal.Result.Status.VERIFICATION -> {
                        stateImageView.applyStatusIcon(
                            R.drawable.wilhelm_timer,
                            R.color.wilhelm_icons_primary_light_independent,
                            R.color.wilhelm_icons_positive
                        )
                        directTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                        valueTextView.setTextColorRes(R.color.wilhelm_texts_primary_light_independent)
                    }
                }
                contentLayout.addView(
                    this,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            val description = result.description
            // A null or blank result description is dropped together with its spacer.
            if (!description.isNullOrBlank()) {
                addSpacer()
                addDescription(description, R.color.wilhelm_texts_secondary_light_independent)
            }
        }
        // The timer row is added on every bind; when steps, orderRejection and result are all
        // null, the card holds only this row, with no divider above it.
        if (steps != null || orderRejection != null || result != null) {
            addSpaceDividerSpace()
        }
        with(contentLayout.inflate(R.layout.personal_goal_timer_view_holder)) {
            val timerImageView = findViewById<ImageView>(R.id.timerImageView)
            // An expired timing shows the flag icon and any other timing shows the timer icon; the
            // tint below is the same in both cases.
            timerImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, if (timing.isExpired) R.drawable.wilhelm_flag else R.drawable.wilhelm_timer))
            timerImageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.wilhelm_icons_secondary_light_independent))
            val timerTextView = findViewById<TextView>(R.id.timerTextView)
            timerTextView.text = timing.title
            timerTextView.setTextColorRes(R.color.wilhelm_texts_secondary_light_independent)
            contentLayout.addView(
                this,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Appends a full-width Body1TextView that shows the text in the given color resource, resolved
     * through the item view's context.
     */
    private fun addDescription(text: String, @ColorRes color: Int) {
        Body1TextView(contentLayout.context).apply {
            this.text = text
            this.setTextColor(ContextCompat.getColor(itemView.context, color))
            contentLayout.addView(this, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    // Separates two sections: spacing, a divider line, spacing.
    private fun addSpaceDividerSpace() {
        addSpacer()
        addDivider()
        addSpacer()
    }

    /**
     * A divider is a plain View filled with the stroke color, dividerHeightPx tall and spanning
     * the full width.
     */
    private fun addDivider() {
        val child = View(contentLayout.context)
        val color = ContextCompat.getColor(itemView.context, R.color.wilhelm_strokes_informative_light_independent)
        child.setBackgroundColor(color)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dividerHeightPx
        )
        contentLayout.addView(child, layoutParams)
    }

    /**
     * Sets the icon plus two tints: imageTint colors the drawable itself and backgroundTint colors
     * whatever background the layout gives the ImageView. Visibility is left unchanged, so callers
     * toggle it separately.
     */
    private fun ImageView.applyStatusIcon(
        @DrawableRes icon: Int,
        @ColorRes imageTint: Int,
        @ColorRes backgroundTint: Int) {
        val newIcon = ContextCompat.getDrawable(itemView.context, icon)
        val newImageTint = ContextCompat.getColor(itemView.context, imageTint)
        val newBackgroundTint = ContextCompat.getColor(itemView.context, backgroundTint)
        setImageDrawable(newIcon)
        imageTintList = ColorStateList.valueOf(newImageTint)
        backgroundTintList = ColorStateList.valueOf(newBackgroundTint)
    }

    /**
     * Hides the progress bar and shows the status icon, so only one of the two status indicators
     * is visible in a step row.
     */
    private fun showStatusImage(progressBar: ProgressBar, statusImageView: ImageView) {
        progressBar.isVisible = false
        statusImageView.isVisible = true
    }

    /**
     * Appends an empty full-width View of stepSpacingPx height; it provides only vertical gap,
     * since it has no background.
     */
    private fun addSpacer() {
        val child = View(contentLayout.context)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            stepSpacingPx
        )
        contentLayout.addView(child, layoutParams)
    }

    /**
     * Computed once when the class loads and shared by all instances, so these sizes are not
     * recomputed per bind.
     */
    private companion object {
        val elevationPx = DimensUtils.intToPxFloat(12)
        val stepSpacingPx = DimensUtils.dpToPx(20)
        val dividerHeightPx = DimensUtils.dpToPx(1)
    }
}
