/*
 * Models loyalty program entries as a closed hierarchy of immutable variants. Each variant carries
 * a header, an optional comment, an optional url and a Status. Because the classes are sealed, a
 * `when` over LoyaltyProgram or Status must cover every subclass. Goal groups two goal variants
 * under one type, and Unknown keeps a name of its own.
 */
package ru.zennomex.driver.domain.loyaltyprogram.api.entity

sealed class LoyaltyProgram {

    abstract val header: String
    abstract val comment: String?
    abstract val url: String?
    abstract val status: Status

    /**
     * Only InProgress carries data; the other states are parameterless singletons.
     */
    sealed class Status {
        /**
         * Progress is stored as two raw integers; the class enforces no range on them, and
         * progressColor defaults to null when omitted.
         */
        data class InProgress(
            val maxProgress: Int,
            val currentProgress: Int,
            val progressColor: String? = null
        ) : Status()

        /**
         * As objects, these states compare by identity, and a `when` can match them without `is`.
         */
        object Completed : Status()
        object New : Status()
        object Error : Status()
        object Failed : Status()
    }

    data class Shift(
        override val header: String,
        override val comment: String?,
        override val url: String?,
        override val status: Status
    ) : LoyaltyProgram()

    data class Priority(
        override val header: String,
        override val comment: String?,
        override val url: String?,
        override val status: Status
    ) : LoyaltyProgram()

    data class GuaranteedPaymentForTime(
        override val header: String,
        override val comment: String?,
        override val url: String?,
        override val status: Status
    ) : LoyaltyProgram()

    /**
     * Matching on Goal covers both Personal and Offer, which lets both be handled in one branch.
     */
    sealed class Goal : LoyaltyProgram() {

        /**
         * Equality and copy for this data class include goalId and hasRead, so two goals differing
         * only in read state are unequal.
         */
        data class Personal(
            override val header: String,
            override val comment: String?,
            override val url: String?,
            override val status: Status,

            val goalId: String,
            val hasRead: Boolean
        ) : Goal()

        data class Offer(
            override val header: String,
            override val comment: String?,
            override val url: String?,
            override val status: Status
        ) : Goal()
    }

    data class Motivation(
        override val header: String,
        override val comment: String?,
        override val url: String?,
        override val status: Status
    ) : LoyaltyProgram()

    data class GuaranteedPaymentForRides(
        override val header: String,
        override val comment: String?,
        override val url: String?,
        override val status: Status
    ) : LoyaltyProgram()

    data class PriorityBrand(
        override val header: String,
        override val comment: String?,
        override val url: String?,
        override val status: Status
    ): LoyaltyProgram()

    /**
     * Unlike the other variants, Unknown also keeps a name string.
     */
    data class Unknown(
            override val header: String,
            override val comment: String?,
            override val url: String?,
            override val status: Status,
            val name: String
    ) : LoyaltyProgram()
}
