/*
 * Gives each step a title string resource and a flag for showing the back arrow. Choosing a
 * partner shows no arrow, while choosing a car and verifying data both show one.
 */
package partners2

import androidx.annotation.StringRes
import ru.zennomex.driver.R

sealed class TitleState(
    @StringRes val titleRes: Int,
    val showArrow: Boolean,
) {
    object ChoosePartnerTitle : TitleState(
        titleRes = R.string.partners_choose_partner_title,
        showArrow = false,
    )

    object ChooseCarTitle : TitleState(
        titleRes = R.string.partners_choose_car_title,
        showArrow = true,
    )

    object VerifyDataTitle : TitleState(
        titleRes = R.string.partners_verify_data_title,
        showArrow = true,
    )
}
