/*
 * Wraps either a WeekTime or an IsOpenNow in one object, tagging the value with a byte that the
 * public constructors set to 0 or 1. match, the as- getters and the is- checks all dispatch on
 * that tag, and equals and hashCode combine the tag with the value.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.WeekTime

/**
 * Holds one of two variants; [index] is 0 for [WeekTime] and 1 for [IsOpenNow].
 */
public class WorkTimeFilter private constructor(
    public val value: Any?,
    private val index: Byte
) {
    /**
     * Filters using specified [workTime].
     */
    public constructor(workTime: WeekTime) : this(workTime, 0)

    /**
     * Filters using [isOpenNow].
     */
    public constructor(isOpenNow: IsOpenNow) : this(isOpenNow, 1)

    /**
     * Calls only the lambda chosen by the tag and returns its result, so callers must handle both
     * variants.
     */
    public fun <T> match(workTime: (WeekTime) -> T, isOpenNow: (IsOpenNow) -> T): T {
        return when(index.toInt()) {
            0 -> workTime(value as WeekTime)
            1 -> isOpenNow(value as IsOpenNow)
            else -> throw RuntimeException("Invalid variant index")
        }
    }

    /**
     * Yields null instead of throwing when the other variant is held.
     */
    public val asWorkTime: WeekTime?
        get() {
            return if (index == 0.toByte()) value as WeekTime? else null
        }

    public val asIsOpenNow: IsOpenNow?
        get() {
            return if (index == 1.toByte()) value as IsOpenNow? else null
        }

    public val isWorkTime: Boolean
        get() {
            return index == 0.toByte()
        }

    public val isIsOpenNow: Boolean
        get() {
            return index == 1.toByte()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkTimeFilter) return false
        // Two filters are equal only when both the tag and the value match.
        return index == other.index && value == other.value
    }

    override fun hashCode(): Int {
        // The tag shifts the hash, so for example tag 1 with a value hashing to 5 gives 36.
        return index * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "WorkTimeFilter($value)"
    }

    public companion object
}
