package app.deeplink

import java.util.regex.Pattern

internal class PlaceholderTemplate(
    val segments: List<String>
) {
    companion object {
        /**
         * Non-greedy, so "a/{id}/{x}" matches twice, giving the groups "id" and "x", not one
         * "id}/{x".
         */
        val placeholderPattern: Pattern = Pattern.compile("\\{(.*?)\\}")
    }
}
