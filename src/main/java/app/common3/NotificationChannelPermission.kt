/*
 * Notification channel state, keyed by report category, with enabled and badge flags.
 */
package app.common3

data class NotificationChannelPermission(
    val name: ReportCategory,
    val isEnabled: Boolean,
    val canShowBadge: Boolean
)
