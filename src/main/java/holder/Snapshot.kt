package holder

/** Four values held together, read by position (the infrastructure initializer's power receivers). */
class Snapshot<out A, out B, out C, out D>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C,
    @JvmField val fourth: D
)
