/*
 * Hosts the diagnostics check screen: onActivityReady sets the layout and, only on a fresh start,
 * puts a new DiagnosticsCheckFragment into the content container.
 */
package ru.zennomex.driver.feature.diagnostics

import android.os.Bundle
import activity.BaseActivity
import diagnostics.DiagnosticsCheckFragment
import ru.zennomex.driver.R

class DiagnosticsActivity : BaseActivity() {

  override fun onActivityReady(state: Bundle?) {
    setContentView(R.layout.diagnostics_activity_diagnostics_check)
    // On recreation the fragment manager restores the existing fragment, so skipping this avoids
    // adding a second one.
    if (state == null) {
      showDiagnosticsFragment()
    }
  }

  fun showDiagnosticsFragment() {
    val fragmentManager = supportFragmentManager
    // Pops the whole back stack before the diagnostics screen is shown
    fragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    val newTransaction = fragmentManager.beginTransaction()
    newTransaction.replace(R.id.content, DiagnosticsCheckFragment(), null)
    newTransaction.commit()
  }
}
