/*
 * Carries a RetryKind and an optional dismiss callback; the throwable is accepted but not kept as
 * a property.
 */
package app.bundle

class ErrorEvent(
    val type: RetryKind,
    throwable: Throwable,
    val dismissAction: (() -> Unit)?
)
