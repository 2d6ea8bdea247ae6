/*
 * Reports the gate as enabled exactly when the wrapped OrderFlowView isAttached.
 */
package app.flags

import app.dashboard.di2.FeatureGate
import app.order.flow.OrderFlowView

class SettingsFlagSource(private val source: OrderFlowView) : FeatureGate {

    override fun isEnabled(): Boolean = source.isAttached()
}
