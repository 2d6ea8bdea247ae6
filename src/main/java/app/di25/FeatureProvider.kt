package app.di25

import app.location.PermissionSource
import notifications.NotificationRouter

/**
 * Names don't match types: secondFeature is a NotificationRouter and firstFeature a
 * PermissionSource.
 */
interface FeatureProvider {

    val secondFeature: NotificationRouter

    val firstFeature: PermissionSource
}
