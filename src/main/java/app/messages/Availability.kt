/*
 * Two forms of availability value: four boolean flags, or a pair of integer dimensions.
 */
package app.messages

sealed class Availability {
    class Flags(
        val firstFlag: Boolean,
        val secondFlag: Boolean,
        val thirdFlag: Boolean,
        val fourthFlag: Boolean
    ) : Availability()

    class Dimensions(
        val first: Int,
        val second: Int
    ) : Availability()
}
