/*
 * Click callback that takes the clicked View; SaveCarClickHandler implements it.
 */
package app.driver.profile

import android.view.View

interface ViewClickHandler {
    fun onViewClick(view: View)
}
