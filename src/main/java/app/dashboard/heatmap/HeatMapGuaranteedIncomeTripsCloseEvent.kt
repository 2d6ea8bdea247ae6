/*
 * Builds a VersionedEvent with no parameters that carries a fixed guaranteed-income trips close
 * name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGuaranteedIncomeTripsCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Guaranteed Income Trips Close")
