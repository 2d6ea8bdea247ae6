/*
 * Keeps an integer bit set with a test for one or more bits and an OR-only adder, plus a filter
 * that joins StabilityItem strings by level.
 */
package app.core.request

import config.Configurable

abstract class StabilityFlags<T : Configurable> {

    var flags: Int = 0

    constructor(flags: Int, variant: Int) {
        if (variant != 2) {
            this.flags = flags
        } else {
            this.flags = flags
        }
    }

    constructor()

    /**
     * UNIQUE keeps every item, OPTIMAL keeps STABLE and OPTIMAL items, and STABLE keeps only
     * STABLE; the kept strings join with no separator.
     */
    open fun filterAndJoin(list: List<StabilityItem<*>>, stabilityLevel: StabilityLevel): String {
        val builder = StringBuilder()
        val filteredList = list.filter {
            when (stabilityLevel) {
                StabilityLevel.UNIQUE -> true
                StabilityLevel.OPTIMAL -> (it.stabilityLevel == StabilityLevel.STABLE) or (StabilityLevel.OPTIMAL == it.stabilityLevel)
                StabilityLevel.STABLE -> it.stabilityLevel == StabilityLevel.STABLE
            }
        }
        for (item in filteredList) {
            builder.append(item.toString())
        }
        return builder.toString()
    }

    open fun hasFlag(flag: Int): Boolean {
        // Infix and binds tighter than ==, so this is true only when every bit of flag is set,
        // e.g. flags 5 with flag 4 is true, with flag 6 false.
        return flags and flag == flag
    }

    open fun hasBit28(): Boolean {
        return hasFlag(268435456)
    }

    open fun hasBit31(): Boolean {
        return hasFlag(Int.MIN_VALUE)
    }

    open fun hasBit2(): Boolean {
        return hasFlag(4)
    }

    open fun hasBit0(): Boolean {
        return hasFlag(1)
    }

    open fun addFlags(flags: Int) {
        // Bits are only ever added; nothing here clears them.
        this.flags = this.flags or flags
    }

}
