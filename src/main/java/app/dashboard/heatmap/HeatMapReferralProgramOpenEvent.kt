/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed referral-program open
 * name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapReferralProgramOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Referral Program Open")
