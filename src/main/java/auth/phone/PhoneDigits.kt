package auth.phone

/** The last four digits of a phone number, dashes left out; "" when it has fewer. */
fun String.lastFourDigits(): String {
    // Length is checked again after removing dashes: "12-3" passes the first check but becomes
    // "123", so "" is returned.
    return if (length < 4) "" else replace("-", "").run {
        if (length < 4) "" else substring(length - 4, length)
    }
}
