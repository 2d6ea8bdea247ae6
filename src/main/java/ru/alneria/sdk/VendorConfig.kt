/*
 * Holds exactly one of four config sources (none, an asset, a file or an inline string) as a
 * tagged union. A private byte tag marks the variant and value keeps its payload. Callers test the
 * variant with the is properties, read a payload through the nullable as properties, or handle
 * every case at once with match. Equality and hashing use both the tag and the payload.
 */
package ru.alneria.sdk

public class VendorConfig private constructor (
	public val value : Any,
	private val index: Byte
) {
    /**
     * The empty variant stores Unit under tag 0, so value is never null.
     */
    public constructor() : this(Unit, 0)
    public constructor(fromAsset: VendorConfigFromAsset) : this(fromAsset, 1)
    public constructor(fromFile: VendorConfigFromFile) : this(fromFile, 2)
    public constructor(fromString: VendorConfigFromString) : this(fromString, 3)

	public val isNone: Boolean get() = index == 0.toByte()
	public val isFromAsset: Boolean get() = index == 1.toByte()
	public val isFromFile: Boolean get() = index == 2.toByte()
	public val isFromString: Boolean get() = index == 3.toByte()

	public fun <T> match(
        none: () -> T,
        fromAsset: (VendorConfigFromAsset) -> T,
        fromFile: (VendorConfigFromFile) -> T,
        fromString: (VendorConfigFromString) -> T
    ): T {
        with (this) {
		// The casts cannot fail here, because each public constructor stores its payload type
		// under its own tag.
		return when (index) {

		0.toByte() -> none ( )

		1.toByte() -> fromAsset ( value as VendorConfigFromAsset )

		2.toByte() -> fromFile ( value as VendorConfigFromFile )

		3.toByte() -> fromString ( value as VendorConfigFromString )

		else -> throw RuntimeException("Invalid variant index")
		}
        }
	}

	public val asFromAsset: VendorConfigFromAsset? get() = if (index == (1).toByte()) value as VendorConfigFromAsset else null

	public val asFromFile: VendorConfigFromFile? get() = if (index == (2).toByte()) value as VendorConfigFromFile else null

	public val asFromString: VendorConfigFromString? get() = if (index == (3).toByte()) value as VendorConfigFromString else null

	companion object {

	}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VendorConfig) return false
        return index == other.index && value == other.value
    }

    override fun hashCode(): Int {
        // Mixing in the tag keeps variants with equal payloads apart; for example, tag 2 adds 62.
        return 31 * index + value.hashCode()
    }

    override fun toString(): String {
        return "VendorConfig($value)"
    }


}
