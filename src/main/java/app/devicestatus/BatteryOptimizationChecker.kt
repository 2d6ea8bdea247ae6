/*
 * Wraps a Context whose package SettingsCheckEmitter tests for battery-optimization exemption.
 */
package app.devicestatus

import android.content.Context

class BatteryOptimizationChecker(val context: Context)
