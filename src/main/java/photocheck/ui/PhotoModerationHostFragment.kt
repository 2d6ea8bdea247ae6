/*
 * A bottom sheet that hosts PhotoCheckFragment in R.id.container. Its header back button closes
 * the sheet. The child fragment is added with a plain add and commit, with no back stack entry.
 */
package photocheck.ui

import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.bottomsheet.BottomSheetFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

class PhotoModerationHostFragment : BottomSheetFragment(R.layout.photomoderationv2_host_root_container) {

    override fun initViews(view: View) {

        // PhotoCheckFragment is added to R.id.container only while childFragmentManager.getBackStackEntryCount()
        // returns zero; any other value adds nothing.
        if (childFragmentManager.getBackStackEntryCount() == 0) {
            childFragmentManager.let {
                it.beginTransaction().run {
                    add(R.id.container, PhotoCheckFragment())
                    commit()
                }
            }
        }

        val screenHeaderView = view.findViewById<ScreenHeaderView>(R.id.screenHeaderView)

        // Closing the whole sheet is the only action wired to the header's back button here.
        screenHeaderView.setOnBackClickListener { closeBottomSheet() }
    }
}
