package ru.alneria.sdk.map

/**
 * Constructor used to instantiate [AttributeValue] from [Int] being cast to [Long].
 *
 * @param value A value which verbatim represents `AttributeValue`.
 */
public fun AttributeValue(value: Int): AttributeValue {
    // Widened to Long, this is stored as an integer variant, so AttributeValue(5) equals
    // AttributeValue(5L).
    return AttributeValue(value.toLong())
}

/**
 * Constructor used to instantiate [AttributeValue] from [Float] being cast to [Double].
 *
 * @param value A value which verbatim represents `AttributeValue`.
 */
public fun AttributeValue(value: Float): AttributeValue {
    // Widening keeps the float's binary value, so 0.1f becomes 0.10000000149011612 and is unequal
    // to AttributeValue(0.1).
    return AttributeValue(value.toDouble())
}

/**
 * Constructor used to instantiate [AttributeValue] from [Color] being cast to [Long] (unsigned Int).
 *
 * @param value The value which verbatim represents `AttributeValue`.
 */
public fun AttributeValue(value: Color): AttributeValue {
    // The mask keeps the 32 argb bits unsigned, so an argb of -1 is stored as 4294967295.
    return AttributeValue(
        value.argb.toLong() and 0xFFFFFFFFL
    )
}
