/*
 * Maps each known trigger to its string value; one entry exists.
 */
package story

enum class TriggerType(val trigger: String) {
    WHAT_IS_THE_CODE("what_is_the_code")
}
