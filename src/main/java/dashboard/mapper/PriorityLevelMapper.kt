package dashboard.mapper

import app.common.Money
import app.driver.model.DriverProfile
import ru.zennomex.api.v3.model.PriorityLevel
import ru.zennomex.api.v3.model.Profile

/**
 * Turns the profile response into a DriverProfile. The balance is narrowed to a whole amount, and a
 * level other than bronze, silver or gold (null included) gives the standard status.
 */
class PriorityLevelMapper {

    operator fun invoke(profile: Profile, isRegistered: Boolean, isSelfEmployed: Boolean): DriverProfile {
        val motivation = profile.motivation
        val accountMoney = profile.accountMoney
        val avatar = profile.avatar
        val statusUrl = profile.status.url
        val status = when (profile.status.value) {
            PriorityLevel.ValueEnum.BRONZE -> DriverProfile.Status2.Bronze(statusUrl)
            PriorityLevel.ValueEnum.SILVER -> DriverProfile.Status2.Silver(statusUrl)
            PriorityLevel.ValueEnum.GOLD -> DriverProfile.Status2.Gold(statusUrl)
            else -> DriverProfile.Status2.Standard(statusUrl)
        }
        return DriverProfile(
            profile.name,
            DriverProfile.Motivation(motivation.value.toInt(), motivation.url),
            DriverProfile.Rating(profile.rating.toDouble()),
            DriverProfile.Balance(Money(accountMoney.value.toLong(), Money.Currency.RUB), accountMoney.url),
            DriverProfile.Avatar(avatar.photoUrl, avatar.profileUrl),
            status,
            isRegistered,
            isSelfEmployed
        )
    }
}
