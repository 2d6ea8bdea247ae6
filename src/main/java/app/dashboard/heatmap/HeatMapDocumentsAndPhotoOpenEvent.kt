/*
 * Builds a VersionedEvent with no parameters that carries a fixed documents-and-photo open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapDocumentsAndPhotoOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Documents and Photo Open")
