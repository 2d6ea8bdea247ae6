/*
 * Holds the data for showing a weekly goal and has no logic of its own. The reward and timing are
 * always present, while steps, order rejection and result may each be null. Each nested part
 * carries its own status enum beside ready-made text, so callers branch on statuses and show the
 * strings as given.
 */
package ru.zennomex.driver.domain.loyaltyprogram.api.entity

data class WeeklyGoal(
    val reward: Reward,
    val steps: Steps?,
    val orderRejection: OrderRejection?,
    val result: Result?,
    val timing: Timing
) {

    data class Reward(
        val amountText: String,
        val description: String
    )

    data class Timing(
        val title: String,
        val isExpired: Boolean
    )

    data class Steps(
        val items: List<Item>,
        val description: String?
    ) {
        /**
         * progress is a plain Int with no range check here, so its scale is set by whoever builds
         * the item.
         */
        data class Item(
            val status: Status,
            val progress: Int,
            val title: String,
            val value: String
        ) {
            enum class Status {
                COMPLETED,
                IN_PROGRESS,
                FAILED,
                LOCKED
            }
        }
    }

    data class OrderRejection(
        val counter: Counter,
        val description: Description?
    ) {
        /**
         * value is nullable, so a counter can show only its title, for example under NO_REJECTION.
         */
        data class Counter(
            val status: Status,
            val title: String,
            val value: String?
        ) {
            enum class Status {
                NO_REJECTION,
                IN_PROGRESS,
                FAILED
            }
        }

        data class Description(
            val text: String,
            val level: Level
        ) {
            /**
             * Level only marks how the rejection text should be presented; the text itself is
             * already final.
             */
            enum class Level {
                NORMAL,
                WARNING
            }
        }
    }

    /**
     * value and description are both optional and separate from title.
     */
    data class Result(
        val status: Status,
        val title: String,
        val value: String?,
        val description: String?
    ) {
        enum class Status {
            VERIFICATION,
            REWARD_RECEIVED,
            FAILED
        }
    }
}
