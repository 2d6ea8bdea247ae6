/*
 * Screen-side dependency that accepts a BottomNavigationFragment through setState.
 */
package screen.scope

import app.di26.ComponentDependency
import bottomnavigation.BottomNavigationFragment

interface ScreenView : ComponentDependency {
    fun setState(state: BottomNavigationFragment)
}
