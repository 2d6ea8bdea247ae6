/*
 * Opens two address-search fragments by adding each to a container chosen by the caller, inside a
 * FragmentManager transaction. Both methods first refuse to act once the manager has saved its
 * state or been destroyed, since committing then would throw. In that case they pass an
 * IllegalStateException to a_2.a.e and return. AddressSelectorFragment2 goes on the back stack;
 * AddressSelectorFragment is added without one.
 */
package app.addresssearch

import address.selector.AddressSelectorFragment2
import addressselector.search.AddressSelectorFragment
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.address.Navigator
import app.bottomsheet.BottomSheetFragment
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import t11.a_2

internal class AddressSearchNavigator : Navigator {
    override fun openAddressSearch(args: app.address.LaunchArgs, @IdRes containerId: Int, fragmentManager: FragmentManager) {
        // Both flags are read again for the message, so it shows which one caused the refusal.
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            val exception = IllegalStateException(
                "Невозможно производить действия при флагах " +
                        "isStateSaved=${fragmentManager.isStateSaved} или isDestroyed=${fragmentManager.isDestroyed}"
            )
            a_2.a.e(exception)
            // The caller gets no fragment and no thrown error, and nothing retries the request
            // later.
            return
        }

        fragmentManager
            .beginTransaction()
            .let { transaction ->
                transaction.add(
                    containerId,
                    AddressSelectorFragment2().apply {
                        // bundleOf accepts args only if their type fits a Bundle, such as
                        // Parcelable or Serializable, and throws IllegalArgumentException
                        // otherwise.
                        arguments = bundleOf("AddressSelectorFragment.ADDRESS_SELECTOR_ARGS" to args)
                    },
                    AddressSearchTags.addressSelectorTag
                )

                // With a null back-stack name, Back pops this fragment off again.
                transaction.addToBackStack(null)

                transaction
            }
            .commit()
    }

    override fun openComponentSearch(args: app.address.SearchArgs, @IdRes containerId: Int, fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            val exception = IllegalStateException(
                "Невозможно производить действия при флагах " +
                        "isStateSaved=${fragmentManager.isStateSaved} или isDestroyed=${fragmentManager.isDestroyed}"
            )
            a_2.a.e(exception)
            return
        }

        fragmentManager
            .beginTransaction()
            .let { transaction ->
                transaction.add(
                    containerId,
                    AddressSelectorFragment().apply {
                        // The keys are plain strings, so they must stay equal to what the fragment
                        // reads. This opens it non-modal at FULL_HEIGHT, passed as the enum's
                        // name, with touch ENABLED, and with Long values of 300 and 400 for
                        // animation duration and show delay.
                        arguments = bundleOf(
                            "AddressTextSearchBottomSheetFragment.ADDRESS_TEXT_SEARCH_ARGS" to args,
                            "modal" to false,
                            "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name,
                            "user_touch_mode" to BottomSheetFragment.UserTouchMode.ENABLED,
                            "animation_duration" to 300L,
                            "show_animation_delay" to 400L
                        )
                    },
                    AddressSearchTags.addressTextSearchTag
                )

                // Because this transaction has no addToBackStack, Back does not undo this add
                // through the transaction history.
                transaction
            }
            .commit()
    }
}
