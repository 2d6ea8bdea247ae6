/*
 * Opens registration once per request: after logging an analytics event, it stops if a fragment
 * tagged TorsaNoFragment.TAG already exists. Otherwise the registration sheet flag picks either a
 * TorsaNoSheetFragment added into fragmentContainer or a TorsaNoFragment added with no container
 * view. Both go on the back stack under that tag, so Back removes them.
 */
package ixtavex

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.bottomsheet.BottomSheetFragment
import app.features4.FeatureFlags
import registration.chat.TorsaNoFragment
import registration.chat.TorsaNoSheetFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

internal class RegistrationSheetAction(
    private val fragment: IxtaVexFragment
) : (Unit) -> Unit {
    override fun invoke(needToShowRegistration: Unit) {
        fragment.authAnalyticsUseCase.trackResourceEvent(R.string.support_log_show_registration)
        "needToShowRegistrationLiveData $needToShowRegistration"
        val router = fragment.toRegistrationScreenRouter
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        // The same tag names the back-stack entry and tags the fragment in both branches.
        val tag = TorsaNoFragment.TAG
        // Registration is already shown
        if (fragmentManager.findFragmentByTag(tag) != null) {
            // Returning here keeps repeated emissions from stacking a second registration
            // fragment.
            return
        }
        // Both casts throw if featureFlags is not FeatureFlags or the flag value is not a Boolean;
        // true selects the sheet.
        if ((router.featureFlags as FeatureFlags).registrationSheetFlag().value as Boolean) {
            val sheet: Fragment = TorsaNoSheetFragment()
            // Enum values travel as their name strings: full-height peek, touch enabled,
            // collapsible, non-modal.
            sheet.arguments = Bundle().apply {
                putString("initial_offset_type", WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name)
                putString("user_touch_mode", BottomSheetFragment.UserTouchMode.ENABLED.name)
                putBoolean("collapsible", true)
                putBoolean("modal", false)
            }
            fragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, sheet, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(tag)
                .commit()
        } else {
            // Added without a container id, so this fragment is not placed in any view slot.
            fragmentManager.beginTransaction()
                .add(TorsaNoFragment(), tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(tag)
                .commit()
        }
    }
}
