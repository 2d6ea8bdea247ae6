package app.driver.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import order3.OrderScreen

/** Puts a fragment into a container of a screen, on the back stack when asked. */
object FragmentNavigator {

    @JvmStatic
    fun replace(fragmentManager: FragmentManager, fragment: Fragment, container: Int, addToBackStack: Boolean) {
        val transaction = fragmentManager.beginTransaction().replace(container, fragment, fragment.javaClass.name)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }

    @JvmStatic
    fun openFragment(fragmentManager: FragmentManager, fragment: Fragment, container: Int, addToBackStack: Boolean) =
        replace(fragmentManager, fragment, container, addToBackStack)

    @JvmStatic
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, container: Int, addToBackStack: Boolean) =
        replace(fragmentManager, fragment, container, addToBackStack)

    /** Adds the fragment over what the container holds. */
    @JvmStatic
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, container: Int, addToBackStack: Boolean) {
        val transaction = fragmentManager.beginTransaction().add(container, fragment, fragment.javaClass.name)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }

    /** Creates the screen's fragment with the arguments, puts it into the container and returns it. */
    @JvmStatic
    fun replaceWithScreen(
        fragmentManager: FragmentManager, screen: OrderScreen, container: Int, arguments: Bundle?, addToBackStack: Boolean
    ): Fragment {
        val fragment = fragmentManager.fragmentFactory.instantiate(Fragment::class.java.classLoader!!, screenClass(screen))
        fragment.arguments = arguments
        replace(fragmentManager, fragment, container, addToBackStack)
        return fragment
    }

    @JvmStatic
    fun openScreen(fragmentManager: FragmentManager, screen: OrderScreen, container: Int, arguments: Bundle?, addToBackStack: Boolean) =
        replaceWithScreen(fragmentManager, screen, container, arguments, addToBackStack)

    /** The fragment class of each screen that is opened this way, by name, as the fragment factory takes it. */
    private fun screenClass(screen: OrderScreen): String = when (screen) {
        OrderScreen.DASHBOARD_MENU -> "app.dashboard.menu.DashboardMenuFragment"
        OrderScreen.ORDER_COMBINED -> "app.orders.ui.OrdersContainerFragment"
        OrderScreen.ORDERS -> "app.orders3.OrdersFragment"
        OrderScreen.ORDER_FILTERS -> "app.orderfilter.OrdersFiltersFragment"
        else -> throw IllegalArgumentException("No fragment for screen $screen")
    }
}
