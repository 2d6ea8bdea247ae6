package com.bumptech.glide.load.engine

import android.content.Context
import android.graphics.Color
import app.promo.Promo
import app.settings.model.SettingsChildModel
import app.settings.model.SettingsItem
import app.settings.model.SettingsNavigatorModel
import app.settings.model.SettingsSliderModel
import app.settings.model.SettingsSwitchModel
import app.settings.model.SettingsThemeModel
import app.ui.click.PrizeDetails
import ru.zennomex.driver.R

/**
 * A merged Dagger module of the application graph; [a] says which of its modules this instance is.
 * As 16 it is the settings list's item rule (SettingsAdapter.areItemsTheSame): a row is the same
 * row when it is of the same kind and, where the kind has one, of the same setting. Its [r] is
 * the spin screen's prize mapper (GardaVioFragment): a won promo becomes the prize details screen's
 * data, in the partner's colours, with the code (and the partner's app link) when there is one.
 */
class q_2(@JvmField val a: Int) {

    fun g(oldItem: SettingsNavigatorModel, newItem: SettingsItem): Boolean = newItem is SettingsNavigatorModel

    fun h(oldItem: SettingsSwitchModel, newItem: SettingsItem): Boolean =
        newItem is SettingsSwitchModel && newItem.settingsType == oldItem.settingsType

    fun i(oldItem: SettingsSliderModel, newItem: SettingsItem): Boolean =
        newItem is SettingsSliderModel && newItem.settingsType == oldItem.settingsType

    fun j(oldItem: SettingsThemeModel, newItem: SettingsItem): Boolean = newItem is SettingsThemeModel

    fun f(oldItem: SettingsChildModel, newItem: SettingsItem): Boolean =
        newItem is SettingsChildModel && newItem.settingsType == oldItem.settingsType

    fun r(prize: Promo, hasNextGift: Boolean, context: Context): PrizeDetails {
        val (partner, description, promocode) = when (prize) {
            is Promo.PromoCode -> Triple(
                prize.partner,
                prize.description,
                PrizeDetails.Promocode(prize.code, prize.activationLink, prize.partner.appLink)
            )
            is Promo.Simple -> Triple(prize.partner, prize.description, null)
        }
        return PrizeDetails(
            logoUrl = partner.logoUrl,
            description = description.orEmpty(),
            backgroundColor = Color.parseColor(partner.backgroundColor),
            explanation = context.getString(R.string.spin_the_city_prize_details_explanation),
            promocode = promocode,
            hasNextGift = hasNextGift,
            textColor = Color.parseColor(partner.textColor)
        )
    }
}
