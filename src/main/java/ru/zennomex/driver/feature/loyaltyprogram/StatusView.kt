/*
 * Renders a loyalty program status screen as a vertical layout inflated from one resource, then
 * fills it from a single status model through setStatus. setStatus runs private setup steps in a
 * fixed order: the current tier, the bronze, silver and gold rows, the earnings progress card, the
 * important-info card, the privileges and explanatory sections, and finally extra title and
 * description pairs appended at the bottom. Most sections read optional fields of infoV2 and fall
 * back to built-in strings, or stay visible, when that data is missing. Highlighted text in the
 * important-info description becomes clickable spans that dispatch through
 * DispatchingClickListener.
 */
package ru.zennomex.driver.feature.loyaltyprogram

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.ui.drawable.CornerDrawable
import app.animation.DispatchingClickListener
import app.loyaltyprogram.ClickableTextSpan
import app.loyaltyprogram.LoyaltyProgramStatusModel
import app.loyaltyprogram.LoyaltyProgramStatus as LoyaltyProgramStatusModel2
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import ru.zennomex.driver.wilhelm.design.system.text.Headline6TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import text2.StyledTextView
import app.ui.isNightMode
import app.sheet2.SheetDimens as DisplayUnits
import app.sheet2.setPaddingValues

/**
 * Has only the two-argument constructor, and passes 0 as the default style attribute.
 */
class StatusView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    companion object {
        @JvmField val screenPadding = DisplayUnits.dpToPx(16)
        /**
         * Used as the radius of all four corners of the progress card background.
         */
        private val progressLayoutPadding = DisplayUnits.dpToPx(20)
        private val progressLayoutElevation = DisplayUnits.intToPxFloat(6)
        /**
         * Used as the radius of all four corners of the important-info card background.
         */
        private val importantInfoPadding = DisplayUnits.dpToPx(16)
        private val importantInfoElevation = DisplayUnits.intToPxFloat(1)

        /**
         * Top margin for each appended additional-info title; the description margin below is
         * smaller, so each description sits closer to its own title.
         */
        val additionalInfoTitleTopMargin = DisplayUnits.dpToPx(28)
        val additionalInfoDescriptionTopMargin = DisplayUnits.dpToPx(12)
    }

    /**
     * Must stay above the findViewById fields: Kotlin runs init blocks and property initializers
     * in source order, so the children have to be inflated before those lookups run, or the
     * lookups would not find them.
     */
    init {
        inflate(context, R.layout.status_view, this)
        orientation = VERTICAL
        setPaddingValues(screenPadding, screenPadding, screenPadding, screenPadding)
        // Lets children draw into the padding area, so the elevated cards' shadows near the edges
        // are not cut off.
        clipToPadding = false
        setBackgroundColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
    }

    var listener: StatusListener? = null

    private val currentStatusNameView: TextView = findViewById(R.id.currentStatusNameTextView)
    private val currentPrivilegesView: StyledTextView = findViewById(R.id.currentPrivilegesTextView)
    private val currentEarningsView: TextView = findViewById(R.id.currentEarningsTextView)

    private val bronzeProgressIndicator: LinearProgressIndicator = findViewById(R.id.bronzeProgressBar)
    private val bronzeEarningsTitleView: StyledTextView = findViewById(R.id.bronzeEarningsTitleTextView)
    private val bronzeEarningsThresholdView: StyledTextView = findViewById(R.id.bronzeEarningsThresholdTextView)

    private val silverProgressIndicator: LinearProgressIndicator = findViewById(R.id.silverProgressBar)
    private val silverEarningsTitleView: StyledTextView = findViewById(R.id.silverEarningsTitleTextView)
    private val silverEarningsThresholdView: StyledTextView = findViewById(R.id.silverEarningsThresholdTextView)

    private val goldProgressIndicator: LinearProgressIndicator = findViewById(R.id.goldProgressBar)
    private val goldEarningsTitleView: StyledTextView = findViewById(R.id.goldEarningsTitleTextView)
    private val goldEarningsThresholdView: StyledTextView = findViewById(R.id.goldEarningsThresholdTextView)

    private val endOfEarningsPeriodDescriptionView: TextView = findViewById(R.id.endOfEarningsPeriodDescriptionTextView)

    private val bronzePrivilegesView: TextView = findViewById(R.id.bronzePrivilegesTextView)
    private val silverPrivilegesView: TextView = findViewById(R.id.silverPrivilegesTextView)
    private val goldPrivilegesView: TextView = findViewById(R.id.goldPrivilegesTextView)

    private val howToGetStatusTitleView: TextView = findViewById(R.id.howToGetStatusTitleTextView)
    private val howToGetStatusDescriptionView: TextView = findViewById(R.id.howToGetStatusDescriptionTextView)
    private val privilegesLogicTitleView: TextView = findViewById(R.id.privilegesLogicTitleTextView)
    private val privilegesLogicDescriptionView: TextView = findViewById(R.id.privilegesLogicDescriptionTextView)

    /**
     * The fill color is chosen by night mode once, while the view is being constructed, so a later
     * theme change only shows up after the view is recreated.
     */
    private val progressLayout: View = findViewById<View>(R.id.progressLayout).apply {
        background = CornerDrawable().apply {
            setCornerRadii(progressLayoutPadding, progressLayoutPadding, progressLayoutPadding, progressLayoutPadding)
            setFillColor(
                ContextCompat.getColor(
                    context,
                    if (context.isNightMode()) {
                        R.color.wilhelm_bg_independent_actions_night
                    } else {
                        R.color.wilhelm_bg_independent_actions_day
                    }
                )
            )
        }
        elevation = progressLayoutElevation
    }

    /**
     * This class only ever makes the card visible; when there is no importantInfo, the card keeps
     * whatever visibility it already had.
     */
    private val importantInfoLayout: View = findViewById<View>(R.id.importantInfoLayout).apply {
        background = CornerDrawable().apply {
            setCornerRadii(importantInfoPadding, importantInfoPadding, importantInfoPadding, importantInfoPadding)
            setFillColor(ContextCompat.getColor(context, R.color.wilhelm_bg_secondary))
        }
        elevation = importantInfoElevation
    }
    private val importantInfoTitleView: TextView = findViewById(R.id.importantInfoTitleTextView)
    private val importantInfoDescriptionView: TextView = findViewById(R.id.importantInfoDescriptionTextView)

    private val statusPrivilegesLayout: View = findViewById(R.id.statusPrivilegesLayout)
    private val statusPrivilegesTitleView: TextView = findViewById(R.id.statusPrivilegesTitleTextView)
    private val statusPrivilegesDescriptionView: TextView = findViewById(R.id.statusPrivilegesDescriptionTextView)

    /**
     * Privileges are joined one per line, so ["A", "B"] becomes "A\nB". If the list is empty or
     * every entry is blank (["", " "] joins to "\n "), a placeholder string is shown in the
     * secondary color instead of the accent color.
     */
    private fun setupCurrentStatus(status: LoyaltyProgramStatusModel) {
        currentStatusNameView.text = context.getString(status.type.nameResId)
        val currentPrivileges = status.privileges.joinToString("\n")
        currentPrivilegesView.text = if (currentPrivileges.isBlank()) {
            context.getString(R.string.status_no_privileges)
        } else {
            currentPrivileges
        }
        currentPrivilegesView.color = if (currentPrivileges.isNotBlank()) {
            TextColor.ACCENT_1
        } else {
            TextColor.SECONDARY
        }
        // Every color change in this class sets color first and then calls applyColor.
        currentPrivilegesView.applyColor()
    }

    /**
     * The list must contain a BRONZE, a SILVER and a GOLD entry, because first throws
     * NoSuchElementException when one is missing. If a type repeats, only its first entry is used,
     * and STANDARD entries are ignored.
     */
    private fun setupStatusesInfo(statuses: List<LoyaltyProgramStatusModel>) {
        bindStatusTier(
            status = statuses.first { it.type == StatusType.BRONZE },
            progressIndicator = bronzeProgressIndicator,
            earningsTitleView = bronzeEarningsTitleView,
            earningsThresholdView = bronzeEarningsThresholdView,
            privilegesView = bronzePrivilegesView,
        )
        bindStatusTier(
            status = statuses.first { it.type == StatusType.SILVER },
            progressIndicator = silverProgressIndicator,
            earningsTitleView = silverEarningsTitleView,
            earningsThresholdView = silverEarningsThresholdView,
            privilegesView = silverPrivilegesView,
        )
        bindStatusTier(
            status = statuses.first { it.type == StatusType.GOLD },
            progressIndicator = goldProgressIndicator,
            earningsTitleView = goldEarningsTitleView,
            earningsThresholdView = goldEarningsThresholdView,
            privilegesView = goldPrivilegesView,
        )
    }

    /**
     * Fills one tier row. The title view only gets its color here, never its text.
     */
    fun bindStatusTier(
        status: LoyaltyProgramStatusModel,
        progressIndicator: LinearProgressIndicator,
        earningsTitleView: StyledTextView,
        earningsThresholdView: StyledTextView,
        privilegesView: TextView,
    ) {
        // Progress is read on the indicator's 0 to 100 scale, the same scale the text color check
        // below uses.
        progressIndicator.progress = status.progress
        progressIndicator.setIndicatorColor(ContextCompat.getColor(progressIndicator.context, R.color.wilhelm_icons_positive))
        // A progress of exactly 0 gets the inactive track color; any other value gets the
        // informative one.
        progressIndicator.trackColor = if (status.progress != 0) {
            ContextCompat.getColor(progressIndicator.context, R.color.wilhelm_icons_informative_light_independent)
        } else {
            ContextCompat.getColor(progressIndicator.context, R.color.wilhelm_icons_inactive_light_independent)
        }
        // The threshold is passed as the format argument of the ruble amount pattern, which is
        // also used for current earnings.
        earningsThresholdView.text = context.getString(R.string.status_amount_rub_pattern, status.earningsThreshold)
        // Each privilege becomes its own line with a bullet and two spaces, so ["Priority",
        // "Bonus"] gives "• Priority\n• Bonus". An empty list leaves the text empty.
        privilegesView.text = status.privileges.joinToString(separator = "\n") { "\u2022  $it" }

        // Title and threshold switch to the primary color only at 100 or above. For example, 99
        // stays tertiary and 100 turns primary.
        val ternaryColor = if (status.progress < 100) TextColor.TERTIARY_LIGHT_BN else TextColor.PRIMARY_LIGHT_BN
        listOf(earningsThresholdView, earningsTitleView).forEach {
            it.color = ternaryColor
            it.applyColor()
        }
    }

    /**
     * Current earnings are always written, even when the card ends up hidden. When infoV2 or its
     * progress is missing, the card stays visible and the description is built from
     * endOfEarningsPeriod.
     */
    private fun setupProgressLayout(status: LoyaltyProgramStatusModel2) {
        currentEarningsView.text = context.getString(R.string.status_amount_rub_pattern, status.currentEarnings)
        val progressUiModel = status.infoV2?.progress
        progressLayout.isVisible = progressUiModel?.isVisible ?: true
        endOfEarningsPeriodDescriptionView.text = progressUiModel?.description
            ?: context.getString(R.string.status_end_of_earnings_period_description_pattern, status.endOfEarningsPeriod)
    }

    private fun setupImportantInfo(status: LoyaltyProgramStatusModel2) {
        // With no importantInfo, the method returns before touching any of the card's views.
        val importantInfo = status.infoV2?.importantInfo ?: return
        importantInfoLayout.isVisible = true
        importantInfoTitleView.text = importantInfo.title
        importantInfoDescriptionView.apply {
            with(importantInfo.description) {
                val wholeText = this.text
                val textToHighlight = this.textToHighlight
                // A single listener instance is shared by every span created below.
                val listener = DispatchingClickListener(importantInfo, this@StatusView)
                val spannableString = SpannableString(wholeText)
                var startIndex = wholeText.indexOf(textToHighlight)
                // If the highlight text is empty or does not occur, the description is shown as
                // plain text with no click handling.
                if (startIndex == -1 || textToHighlight.isEmpty()) {
                    this@apply.text = wholeText
                    return@apply
                }
                isClickable = true
                // LinkMovementMethod is what makes touches on ClickableTextSpan ranges reach their
                // click handlers.
                movementMethod = LinkMovementMethod.getInstance()
                val textColor = ContextCompat.getColor(context, R.color.wilhelm_texts_link)
                setLinkTextColor(textColor)
                // Every occurrence of the highlighted text becomes a clickable span
                while (startIndex >= 0) {
                    spannableString.setSpan(ClickableTextSpan(listener, textColor), startIndex, startIndex + textToHighlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The search resumes right after the previous match. For "tap here or here"
                    // with "here", spans cover 4 to 8 and 12 to 16, then indexOf returns -1.
                    // Overlapping matches are not all linked: "aaa" with "aa" gets only one span.
                    startIndex = wholeText.indexOf(textToHighlight, startIndex + textToHighlight.length)
                }
                // Passing BufferType.SPANNABLE keeps the clickable spans attached to the text.
                this@apply.setText(spannableString, TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * If statusPrivileges is null, whether because infoV2 is missing or it has none, the section
     * is shown with built-in strings. Otherwise its isVisible flag decides, and a hidden section
     * keeps its old texts.
     */
    private fun setupStatusPrivileges(status: LoyaltyProgramStatusModel2) {
        val statusPrivileges = status.infoV2?.statusPrivileges
        val isVisible = statusPrivileges?.isVisible ?: true
        statusPrivilegesLayout.isVisible = isVisible
        if (isVisible.not()) return
        when (statusPrivileges) {
            null -> {
                statusPrivilegesTitleView.text = context.getString(R.string.status_privileges_title)
                statusPrivilegesDescriptionView.text = context.getString(R.string.status_privileges_description)
            }
            else -> {
                statusPrivilegesTitleView.text = statusPrivileges.title
                statusPrivilegesDescriptionView.text = statusPrivileges.description
            }
        }
    }

    /**
     * Title and description are shown unless infoV2 explicitly says otherwise.
     */
    private fun setupHowToGetStatus(status: LoyaltyProgramStatusModel2) {
        var isHowToGetStatusVisible = status.infoV2?.isHowToGetStatusVisible ?: true
        howToGetStatusTitleView.isVisible = isHowToGetStatusVisible
        howToGetStatusDescriptionView.isVisible = isHowToGetStatusVisible
    }

    private fun setupPrivilegesLogic(status: LoyaltyProgramStatusModel2) {
        val isPrivilegesLogicVisible = status.infoV2?.isPrivilegesLogicVisible ?: true
        privilegesLogicTitleView.isVisible = isPrivilegesLogicVisible
        privilegesLogicDescriptionView.isVisible = isPrivilegesLogicVisible
        // When the section is hidden, the description text is cleared. Otherwise it is built from
        // statusValidityPeriod.
        privilegesLogicDescriptionView.text = if (isPrivilegesLogicVisible) {
            context.getString(R.string.status_privileges_logic_pattern, status.statusValidityPeriod)
        } else {
            null
        }
    }

    /**
     * Each item appends a title view and then a description view after the inflated content, so 2
     * items add 4 children. Nothing here removes views added by earlier calls.
     */
    private fun setupAdditionalInfo(status: LoyaltyProgramStatusModel2) {
        status.infoV2?.additionalInfo?.forEach { item ->
            addView(
                Headline6TextView(context).apply {
                    this.text = item.title
                    color = TextColor.PRIMARY_1
                    applyColor()
                },
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = additionalInfoTitleTopMargin
                }
            )
            addView(
                Body1TextView(context).apply {
                    this.text = item.description
                    color = TextColor.SECONDARY
                    applyColor()
                },
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = additionalInfoDescriptionTopMargin
                }
            )
        }
    }

    /**
     * A null status is ignored and the current content stays. The steps run in order, so if
     * setupStatusesInfo throws because a tier is missing, none of the later sections are updated.
     */
    fun setStatus(status: LoyaltyProgramStatusModel2?) {
        if (status == null) return
        setupCurrentStatus(status.currentStatus)
        setupStatusesInfo(status.statuses)
        setupProgressLayout(status)
        setupImportantInfo(status)
        setupStatusPrivileges(status)
        setupHowToGetStatus(status)
        setupPrivilegesLogic(status)
        setupAdditionalInfo(status)
    }

    /**
     * Callback with one method that receives a link string; the view keeps an instance in
     * listener.
     */
    interface StatusListener {
        fun onLinkClicked(link: String)
    }
}
