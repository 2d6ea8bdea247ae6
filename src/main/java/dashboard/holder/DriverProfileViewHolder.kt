/*
 * Binds the driver profile card: avatar, name, rating, motivation points and a status badge. Views
 * are found and styled once per holder. bind casts the item, fills each view from its
 * driverProfile and sets DispatchingClickListener on the info block, motivation and status
 * containers. A when over the status subtype picks the badge, and loadStatusIcon supplies the tier
 * icons with a tinted fallback.
 */
package dashboard.holder

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.animation.DispatchingClickListener
import colors.ColorResolver
import app.dashboard.items.DashboardItem
import app.driver.model.DriverProfile.Status2
import app.logging.Logger2
import app.sheet2.inflateView as inflateWithDefaults
import app.sheet2.setRippleBackground
import app.sheet2.setRoundedStrokeBackground
import app.ui.loyalty.loadImage
import dashboard2.DashboardEventListener
import orderfilter.ColorResources
import ru.zennomex.driver.R

/**
 * Kotlin runs the base init, which wires the settings icon, before the property initializers below
 * look up this layout's views.
 */
class DriverProfileViewHolder constructor(
    group: ViewGroup,
    actionHandler: DashboardEventListener
) :
    BaseViewHolder<DashboardItem>(group.inflateWithDefaults(R.layout.dashboard_driver_profile_item), actionHandler) {

    /**
     * Cached for the plural and string lookups in bind and loadStatusIcon.
     */
    private val resources = itemView.resources
    private val motivationImageView = itemView.findViewById<ImageView>(R.id.driverMotivationImageView)
    private val infoBlock = itemView.findViewById<View>(R.id.driverInfoBlock)
    private val motivationContainer = itemView.findViewById<View>(R.id.driverMotivationContainer)
    private val achievementContainer = itemView.findViewById<View>(R.id.driverAchievementContainer)
    private val avatarImageView = itemView.findViewById<ImageView>(R.id.driverAvatarImageView)
    private val nameTextView = itemView.findViewById<TextView>(R.id.driverNameTextView)
    private val ratingTextView = itemView.findViewById<TextView>(R.id.driverRatingTextView)
    private val motivationTextView = itemView.findViewById<TextView>(R.id.driverMotivationTextView)
    private val achievementTextView = itemView.findViewById<TextView>(R.id.driverAchievementTextView)
    private val achievementImageView = itemView.findViewById<ImageView>(R.id.driverAchievementImageView)

    /**
     * This styling runs once per holder, and bind only sets content and listeners, so recycled
     * holders keep these backgrounds.
     */
    init {
        infoBlock.setRippleBackground()
        motivationContainer.setRoundedStrokeBackground(cornerSize = R.dimen.wilhelm_dialog_radius_level_3)
        motivationContainer.setRippleBackground()
        achievementContainer.setRoundedStrokeBackground(cornerSize = R.dimen.wilhelm_dialog_radius_level_3)
        achievementContainer.setRippleBackground()
    }

    override fun bind(item: DashboardItem) {
        // Smart-casts the item; any other DashboardItem subtype throws ClassCastException here,
        // before anything is bound.
        item as DashboardItem.DriverProfileItem
        super.bind(item)
        with(item.driverProfile) {
            // The placeholder may be null, in which case tinting is skipped and loadImage receives
            // null.
            val placeholder = ColorResources.getDrawable(itemView.context, R.drawable.wilhelm_person_solid)
                ?.apply {
                    setTint(ColorResolver.resolve(itemView.context, R.color.wilhelm_icons_informative))
                }

            avatarImageView.loadImage(
                avatar.photoUrl, placeholder
            )
            nameTextView.text = name
            // The string template uses the rating object's toString().
            ratingTextView.text = "$rating"
            // count is used twice: it picks the plural form under the locale's rules and fills the
            // format argument, so 3 selects the form for 3 and prints 3.
            motivation.value.let { count ->
                motivationTextView.text =
                    resources.getQuantityString(R.plurals.points, count, count)
            }
            motivationContainer.setOnClickListener(
                DispatchingClickListener(this@DriverProfileViewHolder, motivation)
            )

            // Yields icon, label and click URL in that order. Standard loads its icon with no
            // fallback and the three metal tiers go through loadStatusIcon. Any other status calls
            // error(), so bind throws IllegalStateException.
            val (statusIconDrawable, statusText, statusUrl) = when (status) {
                is Status2.Standard -> Triple(
                    ColorResources.requireDrawable(itemView.context, R.drawable.dashboard_ic_status_standard),
                    resources.getString(R.string.dashboard_status_standard),
                    status.url
                )
                is Status2.Silver -> loadStatusIcon(
                    R.string.dashboard_status_silver,
                    R.drawable.dashboard_ic_status_silver,
                    R.color.dashboard_status_silver,
                    status.url
                )
                is Status2.Bronze -> loadStatusIcon(
                    R.string.dashboard_status_bronze,
                    R.drawable.dashboard_ic_status_bronze,
                    R.color.dashboard_status_bronze,
                    status.url
                )
                is Status2.Gold -> loadStatusIcon(
                    R.string.dashboard_status_gold,
                    R.drawable.dashboard_ic_status_gold,
                    R.color.dashboard_status_gold,
                    status.url
                )
                else -> error("Лидерборд выключен")
            }
            achievementTextView.text = statusText
            achievementImageView.setImageDrawable(statusIconDrawable)
            achievementContainer.setOnClickListener(
                DispatchingClickListener(this@DriverProfileViewHolder, statusUrl)
            )

            // If the motivation icon resource is missing, the failure is logged and a generic
            // round icon, tinted with the motivation color, is shown instead.
            val motivationIconDrawable = try {
                ColorResources.requireDrawable(itemView.context, R.drawable.dashboard_ic_motivation)
            } catch (e: Resources.NotFoundException) {
                Logger2.e(Exception(e))
                ColorResources.requireDrawable(itemView.context, R.drawable.wilhelm_motivation_round)
                    .mutate().apply {
                        colorFilter = PorterDuffColorFilter(
                            ColorResources.getColor(itemView.context, R.color.dashboard_motivation),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
            }

            motivationImageView.setImageDrawable(motivationIconDrawable)

            // Inside with, this is the driver profile itself, so the info block click passes the
            // whole profile, not the holder.
            infoBlock.setOnClickListener(DispatchingClickListener(this@DriverProfileViewHolder, this))
        }
    }

    /**
     * Returns the same icon, label and URL triple as the Standard branch. A missing tier icon is
     * logged and replaced by the generic achievement icon. mutate() keeps the filter off other
     * users of that drawable, and SRC_IN paints it solid in the tier color but keeps its shape.
     */
    private fun loadStatusIcon(
        nameRes: Int,
        statusIconId: Int,
        solidColorId: Int,
        url: String
    ): Triple<Drawable, String, String> {
        val statusIcon = try {
            ColorResources.requireDrawable(itemView.context, statusIconId)
        } catch (e: Resources.NotFoundException) {
            Logger2.e(Exception(e))
            ColorResources.requireDrawable(itemView.context, R.drawable.wilhelm_achievement)
                .mutate().apply {
                    colorFilter = PorterDuffColorFilter(
                        ColorResources.getColor(itemView.context, solidColorId),
                        PorterDuff.Mode.SRC_IN
                    )
                }
        }
        return Triple(statusIcon, resources.getString(nameRes), url)
    }

    companion object {
        const val defaultIndex2 = 0
    }
}
