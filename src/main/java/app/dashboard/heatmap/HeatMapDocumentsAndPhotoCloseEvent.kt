/*
 * Builds a VersionedEvent with no parameters that carries a fixed documents-and-photo close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapDocumentsAndPhotoCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Documents and Photo Close")
