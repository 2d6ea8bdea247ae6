package app.common2

/**
 * The kinds of tracker message the mock tracker tells apart: locations, which it answers, and
 * everything else.
 */
enum class IncomeMessageType {
    LOCATION,
    UNKNOWN
}
