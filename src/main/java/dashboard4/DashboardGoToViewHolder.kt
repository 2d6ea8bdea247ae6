/*
 * Shows one dashboard shortcut row built around a GoToButton, with the kind of row fixed by the
 * type number given at construction. The init block sets text, icon and click target for kinds
 * whose content never changes. bind then fills in per-item data such as the badge, balance and
 * loyalty details. Kind 11 gets its click handling only in bind, so its button does nothing until
 * it is bound. Any unlisted type becomes the documents-and-photos row.
 */
package dashboard4

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.animation.DispatchingClickListener
import dashboard2.DashboardEventListener
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.ui.loyalty.bindLoyaltyProgram
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.GoToButton
import app.sheet2.inflateView as inflateWithDefaults
import app.sheet2.setRippleBackground

/**
 * type chooses both the init branch and the bind branch, so for kinds 3, 7, 8, 10 and 11 it must
 * match the item class that bind receives.
 */
class DashboardGoToViewHolder(
    parent: ViewGroup,
    @JvmField val actionHandler: DashboardEventListener,
    private val type: Int
) : HeatMapViewHolder<DashboardItem>(parent.inflateWithDefaults(R.layout.dashboard_goto_item)) {

    /**
     * Looked up once per holder; every branch below configures this one button.
     */
    private val goToButton: GoToButton = itemView.findViewById(R.id.goToView)

    init {
        // Only type 9 switches to a ripple background; the other kinds keep the layout's own
        // background.
        when (type) {
            9 -> {
                itemView.setRippleBackground()
                goToButton.setText(GoToButton.ButtonText.TitleOnly(goToButton.resources.getString(
                    R.string.dashboard_settings
                )))
                goToButton.setIcon(GoToButton.IconSpec(
                    ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_settings),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_morion)))
                // Click handlers set in init capture actionHandler and stay as they are for the
                // holder's lifetime, because this class's bind does not replace them for these
                // kinds.
                goToButton.setOnClickListener { actionHandler.onSettingsClick() }
            }
            8 -> {
                goToButton.setText(GoToButton.ButtonText.TitleOnly(goToButton.resources.getString(
                    R.string.dashboard_documents
                )))
                goToButton.setIcon(GoToButton.IconSpec(
                    ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_documents),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_vk)
                ))
                goToButton.setOnClickListener { actionHandler.onDocumentsClick() }
            }
            6 ->{
                goToButton.setText(GoToButton.ButtonText.TitleOnly(goToButton.resources.getString(
                    R.string.dashboard_retro_referral_program
                )))
                goToButton.setIcon(GoToButton.IconSpec(
                    ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_friends),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_wealth)
                ))
                goToButton.setOnClickListener { actionHandler.onReferralProgramClick() }
            }
            3, 7, 10 -> {
                // Click listener and content are set in bind().
            }
            1 -> {
                goToButton.setText(GoToButton.ButtonText.TitleOnly(goToButton.resources.getString(
                    R.string.dashboard_retro_fuel_title
                )))
                goToButton.setIcon(GoToButton.IconSpec(ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_gas),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_peach)))
                goToButton.setOnClickListener { actionHandler.onFuelClick() }
            }
            5 -> {
                goToButton.setText(GoToButton.ButtonText.TitleOnly(goToButton.resources.getString(
                    R.string.dashboard_retro_photo_moderation
                )))
                goToButton.setIcon(GoToButton.IconSpec(ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_camera),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_turquoise)))
                goToButton.setOnClickListener { actionHandler.onPhotoModerationClick() }
            }
            4 -> {
                goToButton.setText(GoToButton.ButtonText.TitleOnly(goToButton.resources.getString(
                    R.string.dashboard_more_information
                )))
                goToButton.setIcon(GoToButton.IconSpec(ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_box),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_bronze)))
                goToButton.setOnClickListener { actionHandler.onMoreInformationClick() }
            }
            2 -> {
                goToButton.setText(GoToButton.ButtonText.TitleOnly(goToButton.resources.getString(
                    R.string.dashboard_geominimals_schedule
                )))
                goToButton.setIcon(GoToButton.IconSpec(ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_date),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_wisteria)))
                goToButton.setOnClickListener { actionHandler.onGeominimalsScheduleClick() }
            }
            // Kind 11 gets only its icon here; its title, amount and click listener depend on the
            // item and come from bind.
            11 -> {
                goToButton.setIcon(GoToButton.IconSpec(ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_wallet),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_corn)))
            }
            else -> {
                // Fallback for every unlisted type, so VIEW_TYPE 0 and any unknown number render
                // as the documents-and-photos shortcut.
                goToButton.setText(GoToButton.ButtonText.TitleOnly(goToButton.resources.getString(
                    R.string.dashboard_documents_and_photos
                )))
                goToButton.setIcon(GoToButton.IconSpec(
                    ContextCompat.getDrawable(goToButton.context, R.drawable.wilhelm_person_solid),
                    ContextCompat.getColor(goToButton.context, R.color.wilhelm_pastels_sign)
                ))
                goToButton.setOnClickListener { actionHandler.onDocumentsAndPhotosClick() }
            }
        }
    }

    /**
     * Each typed branch casts the item first, so a mismatched item for kind 3, 7, 8, 10 or 11
     * throws ClassCastException before anything is drawn; super.bind always runs before the button
     * is customised.
     */
    override fun bind(item: DashboardItem) {
        when (type) {
            8 -> {
                item as DashboardItem.SelfEmployedDocumentsItem
                super.bind(item)
                // Kind 8 keeps its init click listener and only refreshes the unsigned-documents
                // badge, so the count changes on every rebind.
                goToButton.setEndText(GoToButton.EndText.BadgeEndText(item.unsignedDocumentsCount))
            }
            11 -> {
                item as DashboardItem.PeriodStatisticItem.NewBalanceItem
                super.bind(item)
                // The inverted title pairs the account label with the amount's formatWithSymbol
                // text.
                goToButton.setText(GoToButton.ButtonText.InvertedTitleAndDescription(itemView.resources.getString(R.string.dashboard_account), item.amount.formatWithSymbol()))
                // Unlike the fixed init listeners, this listener is built again on each bind with
                // the holder and the current item, so it carries the item that was bound last.
                goToButton.setOnClickListener(DispatchingClickListener(this, item))
            }
            3 -> {
                item as DashboardItem.GuaranteedPaymentForRidesItem
                super.bind(item)
                goToButton.setOnClickListener(DispatchingClickListener(this, item))
                // bindLoyaltyProgram gets a different value for each kind: guaranteedPayment here,
                // loyaltyProgram for kind 7 and shift for kind 10.
                goToButton.bindLoyaltyProgram(item.guaranteedPayment)
            }
            7       -> {
                item as DashboardItem.LoyaltyProgramItem
                super.bind(item)
                goToButton.setOnClickListener(DispatchingClickListener(this, item))
                goToButton.bindLoyaltyProgram(item.loyaltyProgram)
            }
            10 -> {
                item as DashboardItem.ShiftItem
                super.bind(item)
                goToButton.setOnClickListener(DispatchingClickListener(this, item))
                goToButton.bindLoyaltyProgram(item.shift)
            }
            else                                       -> super.bind(item)
        }
    }

    companion object {
        /**
         * Zero is not one of the init cases, so a holder built with this value takes the else
         * branch.
         */
        const val VIEW_TYPE = 0
    }
}
