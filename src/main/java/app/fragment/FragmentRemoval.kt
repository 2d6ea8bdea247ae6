package app.fragment

import androidx.fragment.app.Fragment

/** True when the fragment goes for good (removed, or its activity finishing), not for a configuration change. */
fun Fragment.isRemovingPermanently(): Boolean =
    !requireActivity().isChangingConfigurations && (isRemoving || requireActivity().isFinishing)
