/*
 * Holds pattern strings; PLACEHOLDER_PATTERN captures each {name} lazily, so "{a}{b}" yields a and
 * b separately.
 */
package app.deeplink

import java.util.regex.Pattern

class PlaceholderTemplate(
    val patterns: List<String>
) {
    companion object {
        val PLACEHOLDER_PATTERN: Pattern = Pattern.compile("\\{(.*?)\\}")
    }
}
