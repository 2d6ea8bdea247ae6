package notifications

/**
 * What di25.FeatureProvider hands out as secondFeature; no member of it is called in the tree.
 */
interface NotificationRouter
