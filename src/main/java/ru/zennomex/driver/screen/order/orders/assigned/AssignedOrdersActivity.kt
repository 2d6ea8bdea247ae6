/*
 * Hosts the assigned-orders list fragment in a full-screen frame container built in code, with the
 * toolbar shown.
 */
package ru.zennomex.driver.screen.order.orders.assigned

import android.os.Bundle
import android.widget.FrameLayout
import app.driver.view.BaseLocationActivity
import app.list.AssignedOrdersFragment

class AssignedOrdersActivity : BaseLocationActivity() {

    override fun onActivityReady(state: Bundle?) {
        super.onActivityReady(state)
        val container = FrameLayout(this).apply {
            // The container takes the content id so the fragment transaction below can target it.
            id = android.R.id.content
        }
        setContentView(container)

        // A non-null state means the fragment is restored automatically; adding it again would
        // stack a second copy.
        if (state == null) {
            supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, AssignedOrdersFragment())
                commit()
            }
        }
    }

    override fun shouldShowToolbar(): Boolean = true

}
