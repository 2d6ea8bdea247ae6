/*
 * Holds a fixed set of six lowercase brand names. Lookups with contains are case-sensitive, so
 * callers must pass lowercase text.
 */
package app.devicestatus

object OemBrandRestrictions {
    @JvmField
    val restrictiveBrands: Set<String> = setOf(
                                "xiaomi",
                                "huawei",
                                "honor",
                                "letv",
                                "oppo",
                                "vivo"
                            )
}
