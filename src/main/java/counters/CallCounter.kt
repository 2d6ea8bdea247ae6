package counters

/** A call count that its users read and bump in place, as a lambda's captured counter. */
class CallCounter(@JvmField var count: Int) {
    /** The compiled form of a defaulted count: bit 0 of mask set starts the count at zero. */
    constructor(count: Int, mask: Int) : this(if (mask and 1 != 0) 0 else count)
}
