/*
 * Builds a VersionedEvent with no parameters that carries a fixed guaranteed-income trips open
 * name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGuaranteedIncomeTripsOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Guaranteed Income Trips Open")
