/*
 * Dismissing navigates rather than closes: dismiss() starts AssignedOrdersActivity from the
 * context given at construction.
 */
package app.di.serialization

import app.activeorder.Dismissible
import android.content.Context
import android.content.Intent
import ru.zennomex.driver.screen.order.orders.assigned.AssignedOrdersActivity

class AssignedOrdersNavigator(
    val context: Context
) : Dismissible {
    override fun dismiss() {
        context.startActivity(
            Intent(context, AssignedOrdersActivity::class.java)
        )
    }
}
