/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed referral-program close
 * name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapReferralProgramCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Referral Program Close")
