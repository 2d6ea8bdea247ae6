package app.fragments

import androidx.fragment.app.Fragment

/** Whether the fragment is still on screen: added and not being removed. */
val Fragment.isDialogShown: Boolean
    get() = isAdded && !isRemoving
