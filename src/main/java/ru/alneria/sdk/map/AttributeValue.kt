package ru.alneria.sdk.map

import kotlin.collections.Map

/**
 * A union variant for storing various types of data.
 *
 * [index] tells which kind of value is stored in [value].
 */
public class AttributeValue private constructor(
    public val value: Any?,
    private val index: Byte
) {

    /**
     * @constructor A constructor for an empty variant.
     */
    public constructor() : this(kotlin.Unit, 0)

    /**
     * @constructor A constructor for a variant containing a boolean.
     *
     * @param boolean A boolean value.
     */
    public constructor(boolean: Boolean) : this(boolean, 1)

    /**
     * @constructor A constructor for a variant containing a number.
     *
     * @param number A number value.
     */
    public constructor(number: Double) : this(number, 2)

    /**
     * @constructor A constructor for a variant containing an integer.
     *
     * @param integer An integer value.
     */
    public constructor(integer: Long) : this(integer, 3)

    /**
     * @constructor A constructor for a variant containing a string.
     *
     * @param string A string value.
     */
    public constructor(string: String) : this(string, 4)

    /**
     * @constructor A constructor for a variant containing data blob, specified in [ByteArray].
     *
     * @param data A binary blob value.
     */
    public constructor(data: ByteArray) : this(data, 5)

    /**
     * @constructor A constructor for a variant containing an array of [AttributeValue].
     *
     * @param array An array of variant.
     */
    public constructor(array: List<AttributeValue>) : this(array, 6)

    /**
     * @constructor A constructor for a variant containing a hashmap of [String] key and [AttributeValue].
     *
     * @param item A hashmap value.
     */
    public constructor(item: Map<String, AttributeValue>) : this(item, 7)

    /**
     * Prints only the payload, so an empty variant shows its Unit value and Long 1 versus Double
     * 1.0 differ only by the decimal point.
     */
    public override fun toString(): kotlin.String {
        return "AttributeValue($value)"
    }

    public override fun equals(other: Any?): Boolean {
        // Two references to the same instance are equal even for data variants.
        if (this === other) return true
        if (other !is AttributeValue) return false
        // The index is compared first, so AttributeValue(1L) never equals AttributeValue(1.0). For
        // data variants, ByteArray equality is by identity, so equal bytes in two distinct arrays
        // compare unequal.
        return index == other.index && value == other.value
    }

    public override fun hashCode(): Int {
        // Mixes the index into the hash so that equal payloads of different kinds spread apart.
        // Example: a true boolean gives 1 * 31 + 1231 = 1262.
        return index * 31 + (value?.hashCode() ?: 0)
    }

    /**
     * Check whether this variant is [Unit].
     *
     * @return `true` if `this` is empty and `false` otherwise.
     */
    public val isEmpty: Boolean
        get() = this.index == 0.toByte()

    /**
     * Check whether this variant is [Boolean].
     *
     * @return `true` if `this` is boolean and `false` otherwise.
     */
    public val isBoolean: Boolean
        get() = this.index == 1.toByte()

    /**
     * Check whether this variant is [Double].
     *
     * @return `true` if `this` is number and `false` otherwise.
     */
    public val isNumber: Boolean
        get() = this.index == 2.toByte()

    /**
     * Check whether this variant is [Long].
     *
     * @return `true` if `this` is integer and `false` otherwise.
     */
    public val isInteger: Boolean
        get() = this.index == 3.toByte()

    /**
     * Check whether this variant is [String].
     *
     * @return `true` if `this` is string and `false` otherwise.
     */
    public val isString: Boolean
        get() = this.index == 4.toByte()

    /**
     * Check whether this variant is [ByteArray].
     *
     * @return `true` if `this` is data and `false` otherwise.
     */
    public val isData: Boolean
        get() = this.index == 5.toByte()

    /**
     * Check whether this variant is [List].
     *
     * @return `true` if `this` is array and `false` otherwise.
     */
    public val isArray: Boolean
        get() = this.index == 6.toByte()

    /**
     * Check whether this variant is [Map].
     *
     * @return `true` if `this` is object and `false` otherwise.
     */
    public val isObject: Boolean
        get() = this.index == 7.toByte()

    /**
     * Return value as [Boolean] or `null` in other cases.
     *
     * @return A boolean value or null.
     */
    public val asBoolean: Boolean?
        get() = if (this.index == 1.toByte()) value as Boolean? else null

    /**
     * Return value as [Long] or `null` in other cases.
     *
     * @return An integer value or null.
     */
    public val asInteger: Long?
        get() = if (this.index == 3.toByte()) value as Long? else null

    /**
     * Return value as [Double] or `null` in other cases.
     *
     * @return A number value or null.
     */
    public val asNumber: Double?
        get() = if (this.index == 2.toByte()) value as Double? else null

    /**
     * Return value as [String] or `null` in other cases.
     *
     * @return A string value or null.
     */
    public val asString: String?
        get() = if (this.index == 4.toByte()) value as String? else null

    /**
     * Return value as [ByteArray] or `null` in other cases.
     *
     * @return A binary blob value or null.
     */
    public val asData: ByteArray?
        get() = if (this.index == 5.toByte()) value as ByteArray? else null

    /**
     * Return value as [List] or `null` in other cases.
     *
     * @return An array of variant or null.
     */
    @Suppress("UNCHECKED_CAST")
    public val asArray: List<AttributeValue>?
        get() = if (this.index == 6.toByte()) value as List<AttributeValue>? else null

    /**
     * Return value as [Map] or `null` in other cases.
     *
     * @return A hashmap value or null.
     */
    @Suppress("UNCHECKED_CAST")
    public val asObject: Map<String, AttributeValue>?
        get() = if (this.index == 7.toByte()) value as Map<String, AttributeValue>? else null

    /**
     * Match and cast entity represented with [AttributeValue] to the corresponding type.
     *
     * @param empty Match pattern for [Unit].
     * @param boolean Match pattern for [Boolean].
     * @param number Match pattern for [Double].
     * @param integer Match pattern for [Long].
     * @param string Match pattern for [String].
     * @param data Match pattern for [ByteArray].
     * @param array Match pattern for [List].
     * @param item Match pattern for [Map].
     *
     * @return Mapped value.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T> match(
        empty: () -> T,
        boolean: (Boolean) -> T,
        number: (Double) -> T,
        integer: (Long) -> T,
        string: (String) -> T,
        data: (ByteArray) -> T,
        array: (List<AttributeValue>) -> T,
        item: (Map<String, AttributeValue>) -> T
    ): T = when(this.index) {
        // Only the constructors above set the index, each to 0..7 with the matching payload type,
        // so the else branch is reached only if that pairing breaks. An empty variant never reads
        // value.
        0.toByte() -> empty()
        // Each cast relies on the constructor having stored this exact type under this index.
        1.toByte() -> boolean(value as Boolean)
        2.toByte() -> number(value as Double)
        3.toByte() -> integer(value as Long)
        4.toByte() -> string(value as String)
        5.toByte() -> data(value as ByteArray)
        // Element types of List and Map are erased at runtime, so only the outer type is checked
        // here.
        6.toByte() -> array(value as List<AttributeValue>)
        7.toByte() -> item(value as Map<String, AttributeValue>)
        else -> throw RuntimeException("Invalid variant index")
    }

    /**
     * Empty companion allows extension members to be attached to the type.
     */
    public companion object {}
}
