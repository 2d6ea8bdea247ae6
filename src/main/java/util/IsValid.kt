package util

/** Whether a coordinate from the server is present and a finite number. */
fun Double?.isValid(): Boolean = this != null && !isNaN() && !isInfinite()
