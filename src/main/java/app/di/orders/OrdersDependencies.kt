package app.di.orders

import android.content.Context
import app.navigation.view.NavigationView
import app.paymentfailed.di.PaymentFailedComponent
import routing2.Dependencies

/** What the orders feature is built from, gathered by ComponentDependenciesFactory. */
class OrdersDependencies(
    val component: OrdersComponent,
    val navigationView: NavigationView,
    val coordinator: Dependencies,
    val resourceProvider: PaymentFailedComponent,
    val appContext: Context
)
