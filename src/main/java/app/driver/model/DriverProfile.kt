/*
 * Models a driver's profile as one immutable value that combines name, motivation, rating,
 * balance, avatar links, status and two registration flags. Status2 is a closed hierarchy in which
 * every variant exposes a url. Four tier variants carry their own url. The leaderboard variants
 * carry only an optional position.
 */
package app.driver.model

import android.os.Parcelable
import app.common.Money
import kotlinx.parcelize.Parcelize

data class DriverProfile(
    val name: String,
    val motivation: Motivation,
    val rating: Rating,
    val balance: Balance,
    @JvmField val avatar: Avatar,
    val status: Status2,
    val isRegistered: Boolean,
    val isSelfEmployed: Boolean,
) {
    sealed class Status2 {
        data class Standard(override val url: String) : Status2()
        data class Silver(override val url: String) : Status2()
        data class Bronze(override val url: String) : Status2()
        data class Gold(override val url: String) : Status2()

        /**
         * Only these leaderboard variants are Parcelable. They supply url themselves, so their
         * Parcelize constructors hold just the nullable position.
         */
        sealed class LeaderboardStatus : Status2(), Parcelable {
            @Parcelize
            data class Standard(val driverLeaderboardPosition: Int?) : LeaderboardStatus()
            @Parcelize
            data class Maximum(val driverLeaderboardPosition: Int?) : LeaderboardStatus()

            override val url: String get() = ""
        }

        abstract val url: String
    }

    data class Rating(val value: Double) {
        /**
         * Formats the rating with two decimals in the default locale, so 4.876 becomes "4.88".
         */
        override fun toString(): String = "%.2f".format(value)
    }

    data class Motivation(
        val value: Int,
        val url: String
    )

    data class Balance(
        val value: Money,
        val url: String
    )

    data class Avatar(
        val photoUrl: String,
        val profileUrl: String
    )
}
