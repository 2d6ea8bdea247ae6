/*
 * Holds exactly one of three certificate kinds, with a byte tag recording which one it is. The
 * typed accessors and match read the tag before casting value, so each cast only meets the type
 * its constructor stored. Equality and hashing take both the tag and the value into account.
 */
package ru.alneria.sdk

class Certificate private constructor(
    val value: Any?, // SystemCertificate | CertificateFromFile | CertificateFromAsset
    private val index: Byte, // variant tag
) {
    /**
     * Each public constructor fixes the tag: system is 0, file is 1, asset is 2.
     */
    constructor(system: SystemCertificate) : this(value = system, index = 0)

    constructor(fromFile: CertificateFromFile) : this(value = fromFile, index = 1)

    constructor(fromAsset: CertificateFromAsset) : this(value = fromAsset, index = 2)

    /**
     * Yields the value only when the tag matches, so asSystem on a file certificate gives null
     * rather than failing a cast.
     */
    val asSystem: SystemCertificate?
        get() = if (index == 0.toByte()) value as SystemCertificate? else null

    val isSystem: Boolean
        get() = index == 0.toByte()

    val asFromFile: CertificateFromFile?
        get() = if (index == 1.toByte()) value as CertificateFromFile? else null

    val isFromFile: Boolean
        get() = index == 1.toByte()

    val asFromAsset: CertificateFromAsset?
        get() = if (index == 2.toByte()) value as CertificateFromAsset? else null

    val isFromAsset: Boolean
        get() = index == 2.toByte()

    /**
     * Exactly one lambda runs, chosen by tag. The else branch is unreachable through the public
     * constructors, which only set 0, 1 or 2.
     */
    fun <T> match(
        system: (SystemCertificate) -> T,
        fromFile: (CertificateFromFile) -> T,
        fromAsset: (CertificateFromAsset) -> T,
    ): T =
        when (index.toInt()) {
            0 -> system(value as SystemCertificate)
            1 -> fromFile(value as CertificateFromFile)
            2 -> fromAsset(value as CertificateFromAsset)
            else -> throw RuntimeException("Invalid variant index")
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Certificate) return false
        return index == other.index && value == other.value
    }

    /**
     * For example, a file certificate whose value hashes to h gives 31 + h, and a system one gives
     * just h.
     */
    override fun hashCode(): Int = index * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Certificate($value)"

    companion object
}
