/*
 * Visibility levels a declaration can have, as reported by KCallable.visibility.
 */
package app.reflect.types

public enum class KVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
