/*
 * Wraps FragmentManager transactions so callers can add, replace, find or remove dialog fragments
 * without committing into an activity that is gone or a manager whose state is saved. Five show
 * methods only forward fixed flags to showDialogInternal or showOrFindDialog, where the guards run
 * and the kind of transaction is chosen. Six other methods repeat the guards inline. The
 * find-or-show methods return either a fragment already registered under the tag or container, or
 * the fragment passed in, so callers get one reference whether or not a transaction ran. The two
 * DialogFragment extensions at the end route back to dismissDialog.
 */
package app.bottomsheet.ui

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.sheet2.DeviceQualifiers
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Shared entry points for showing, finding and removing dialog fragments. Each show path checks,
 * in order, for a null activity, a finishing activity, a null fragment manager and isStateSaved(). On the
 * first one that holds it logs an IllegalStateException and commits nothing.
 */
public object DialogHelper {

    @JvmField
    public val playStoreUri: Uri = Uri.parse("market://details?id=com.example.app")

    /** On a tablet a shown sheet (its design_bottom_sheet view) opens fully expanded, never collapsed. */
    @JvmStatic
    public fun applyTabletLayout(dialog: Dialog?, bottomSheet: View?) {
        // A null argument or a non-tablet context returns without touching the behavior, so on
        // phones the sheet keeps whatever state it already had.
        if (dialog == null || bottomSheet == null || !DeviceQualifiers.isTablet(dialog.context)) return
        // BottomSheetBehavior.from throws if the view's layout params carry no
        // BottomSheetBehavior, so bottomSheet must be the sheet view inside its CoordinatorLayout.
        BottomSheetBehavior.from(bottomSheet).apply {
            // With skipCollapsed set, a downward drag from expanded goes straight to hidden
            // instead of stopping at the collapsed height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returns null when no fragment has the tag. Otherwise it returns the result of
     * commitAllowingStateLoss, which is the back-stack entry id, or a negative number because this
     * transaction is not added to the back stack. No guards run here, and state loss is allowed,
     * so it does not throw after the state is saved.
     */
    @JvmStatic
    public fun removeDialog(fragmentManager: FragmentManager, tag: String?): Int? {
        val dialog = fragmentManager.findFragmentByTag(tag) ?: return null
        return fragmentManager.beginTransaction().apply {
            remove(dialog)
        }.commitAllowingStateLoss()
    }

    /**
     * Dismisses only when the fragment's Dialog exists and is showing, so a null fragment, one
     * whose dialog is not created yet and one already hidden are skipped. Anything thrown by
     * dismissAllowingStateLoss is caught by runCatching, and only its message goes to t11.a_2.a.i,
     * so the caller never sees it.
     */
    @JvmStatic
    public fun dismissDialog(dialog: DialogFragment?) {
        dialog?.takeIf { it.dialog?.isShowing == true }
                ?.runCatching { dismissAllowingStateLoss() }
                ?.onFailure { error -> t11.a_2.a.i(":: Error : %s", error.message) }
    }

    /**
     * Any DialogFragment already under fragmentTag is dismissed first. The new one is then added
     * without a container through commitAllowingStateLoss, so it is scheduled rather than executed
     * before this returns.
     */
    @JvmStatic
    public fun replaceDialog(
            fragment: DialogFragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            fragmentTag: String
    ) {
        showDialogInternal(
                fragment,
                activity,
                fragmentManager,
                fragmentTag,
                replace = true,
                commitNow = false
        )
    }

    /**
     * Removes each fragment in fragmentManager.fragments whose tag equals tag, using one
     * transaction and one commit per match. With no match, nothing is committed.
     */
    @JvmStatic
    public fun dismissDialogsByTag(
        activity: Activity,
        fragmentManager: FragmentManager,
        tag: String,
    ) {
        // The activity is non-null here, so only the finishing state and isStateSaved() are checked.
        if (activity.isFinishing) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
            return
        }
        // A plain commit() throws once the state is saved, so this check has to come before the
        // loop below.
        if (fragmentManager.isStateSaved()) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
            return
        }
        fragmentManager.fragments
            .filter { fragment -> fragment.tag == tag }
            .forEach { fragment ->
                fragmentManager.beginTransaction().apply { remove(fragment) }
                    .commit()
            }
    }

    /**
     * After the checks, the fragment is added into containerViewId and run synchronously by
     * commitNow, so it is attached by the time this returns. No lookup by tag is made first.
     */
    @JvmStatic
    public fun showDialog(
            fragment: Fragment,
            activity: Activity?,
            fragmentManager: FragmentManager,
            containerViewId: Int,
            tag: String?
    ) {
        if (activity == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is null"))
            return
        }
        if (activity.isFinishing) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
            return
        }
        if (fragmentManager.isStateSaved()) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
            return
        }
        // The manager is non-null in this method, so there is no null check before isStateSaved().
        fragmentManager.beginTransaction().apply {
            // operation 1 adds the fragment to the container
            add(containerViewId, fragment, tag)
        }.commitNow()
    }

    /**
     * Dismisses any DialogFragment already under tag, then calls DialogFragment.show, which only
     * schedules its commit. show does not allow state loss, so the isStateSaved() guard in
     * showDialogInternal is what stops it from throwing.
     */
    @JvmStatic
    public fun showDialogOnly(
            fragment: DialogFragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            tag: String?
    ) {
        showDialogInternal(
                fragment,
                activity,
                fragmentManager,
                tag,
                replace = false,
                commitNow = false
        )
    }

    /**
     * Same path as showDialogOnly, but through showNow, so the dialog fragment's transaction has
     * run before this returns.
     */
    @JvmStatic
    public fun showDialogNow(
            fragment: DialogFragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            tag: String?
    ) {
        showDialogInternal(
                fragment,
                activity,
                fragmentManager,
                tag,
                replace = false,
                commitNow = true
        )
    }

    /**
     * The existing fragment is looked up by containerViewId, not by tag. If the container holds
     * one, that fragment is returned and nothing is committed. Otherwise dialog replaces the
     * container's contents with a plain commit. When a guard fails, dialog is still returned
     * unshown.
     */
    @JvmStatic
    public fun getOrAddDialog(
            dialog: Fragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            containerViewId: Int,
            fragmentTag: String
    ): Fragment {
        return showOrFindDialog(
                activity = activity,
                containerViewId = containerViewId,
                newFragment = dialog,
                fragmentManager = fragmentManager,
                tag = fragmentTag,
                isAdded = true
        )
    }

    /**
     * commitNow is passed on as findByTag: true looks the existing fragment up by fragmentTag,
     * false looks it up by containerViewId. The transaction is an add with a plain commit either
     * way. Example: with commitNow = false and a fragment in containerViewId under another tag,
     * that fragment is returned and nothing is added.
     */
    @JvmStatic
    public fun getOrShowDialog(
            fragment: Fragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            containerViewId: Int,
            fragmentTag: String,
            commitNow: Boolean = false
    ): Fragment {
        return showOrFindDialog(
                activity = activity,
                containerViewId = containerViewId,
                newFragment = fragment,
                fragmentManager = fragmentManager,
                tag = fragmentTag,
                isAdded = false,
                findByTag = commitNow
        )
    }

    /**
     * After the guards, the fragment is added into containerViewId under fragmentTag with
     * commitNow, so it is registered before this returns.
     */
    @JvmStatic
    public fun showDialogIfAbsent(
            fragment: Fragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            containerViewId: Int,
            fragmentTag: String
    ) {
        if (activity == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is null"))
            return
        }
        if (activity.isFinishing) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
            return
        }
        if (fragmentManager == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager is null"))
            return
        }
        if (fragmentManager.isStateSaved()) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
            return
        }
        // An existing fragment under the tag ends the call silently, with nothing passed to
        // t11.a_2.a.u. Because commitNow below has already run by the time an earlier call
        // returns, a second call finds that fragment here and adds nothing.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) return
        fragmentManager.beginTransaction().apply {
            add(containerViewId, fragment, fragmentTag)
        }.commitNow()
    }

    /**
     * Returns the fragment already under fragmentTag without showing anything. Otherwise it shows
     * fragment through DialogFragment.show and returns it.
     */
    @JvmStatic
    public fun findOrShowDialog(
            fragment: DialogFragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            fragmentTag: String
    ): Fragment {
        when {
            activity == null -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is null"))
            }
            activity.isFinishing -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
            }
            fragmentManager == null -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager is null"))
            }
            fragmentManager.isStateSaved() -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
            }
            else -> {
                val foundFragment = fragmentManager.findFragmentByTag(fragmentTag)
                if (foundFragment == null) {
                    fragment.show(fragmentManager, fragmentTag)
                } else {
                    return foundFragment
                }
            }
        }
        // Also reached when a guard fails, because those branches only pass the exception to
        // t11.a_2.a.u and fall through, so the returned fragment may not have been shown.
        return fragment
    }

    /**
     * Uses replace, so every fragment already in containerViewId is removed by the same
     * transaction. With the defaults, this is a replace kept off the back stack with an
     * asynchronous commit.
     */
    @JvmStatic
    public fun showDialogWithOptions(
            fragment: Fragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            containerViewId: Int,
            tag: String? = null,
            addToBackStack: Boolean = false,
            commitNow: Boolean = false
    ) {
        if (activity == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is null"))
            return
        }
        if (activity.isFinishing) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
            return
        }
        if (fragmentManager == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager is null"))
            return
        }
        if (fragmentManager.isStateSaved()) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
            return
        }
        fragmentManager.beginTransaction().apply {
            replace(containerViewId, fragment, tag)
            // addToBackStack(null) runs only when asked, so by default the transaction stays off the back
            // stack.
            if (addToBackStack) {
                addToBackStack(null)
            }
            // commitNow runs the transaction before returning, while commit only schedules it on
            // the main thread.
            if (commitNow) {
                commitNow()
            } else {
                commit()
            }
        }
    }

    /**
     * The same guards and tag check as showDialogIfAbsent, but the add is only scheduled, through
     * commitAllowingStateLoss.
     */
    @JvmStatic
    public fun showFragmentIfAbsent(
            fragment: DialogFragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            tag: String?
    ) {
        if (activity == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is null"))
            return
        }
        if (activity.isFinishing) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
            return
        }
        if (fragmentManager == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager is null"))
            return
        }
        if (fragmentManager.isStateSaved()) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
            return
        }
        if (fragmentManager.findFragmentByTag(tag) != null) return
        fragmentManager.beginTransaction().apply {
            // A container id of 0 adds the fragment with no container view, the same as
            // add(fragment, tag).
            add(0, fragment, tag)
        }.commitAllowingStateLoss()
    }

    /**
     * Backs getOrAddDialog and getOrShowDialog. Each failed guard calls onDismiss after passing
     * its exception to t11.a_2.a.u, so a caller can undo anything it set up for the dialog.
     * Neither wrapper passes onDismiss, so for them the empty default runs.
     */
    public fun showOrFindDialog(
            activity: Activity?,
            containerViewId: Int,
            newFragment: Fragment,
            fragmentManager: FragmentManager?,
            tag: String?,
            isAdded: Boolean,
            findByTag: Boolean = false,
            onDismiss: () -> Unit = {}
    ): Fragment {
        when {
            activity == null -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is null"))
                onDismiss.invoke()
            }
            activity.isFinishing -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
                onDismiss.invoke()
            }
            fragmentManager == null -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager is null"))
                onDismiss.invoke()
            }
            fragmentManager.isStateSaved() -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
                onDismiss.invoke()
            }
            else -> {
                // findByTag true matches by tag. False takes whichever fragment currently sits in
                // containerViewId, whatever its tag.
                val existingFragment = if (findByTag) {
                    fragmentManager.findFragmentByTag(tag)
                } else {
                    fragmentManager.findFragmentById(containerViewId)
                }
                if (existingFragment != null) {
                    return existingFragment
                }
                fragmentManager.beginTransaction().apply {
                    // isAdded true replaces the container's contents; false adds alongside them.
                    if (isAdded) {
                        replace(containerViewId, newFragment, tag)
                    } else {
                        add(containerViewId, newFragment, tag)
                    }
                }.commit()
            }
        }
        // Reached both after a guard fails and after a new commit, so newFragment is returned in
        // both cases.
        return newFragment
    }

    /**
     * Backs replaceDialog, showDialogOnly and showDialogNow. After the guards, a DialogFragment
     * already under tag is dismissed before the new one is added. A fragment under that tag that
     * is not a DialogFragment is left in place.
     */
    public fun showDialogInternal(
            fragment: DialogFragment,
            activity: Activity?,
            fragmentManager: FragmentManager?,
            tag: String?,
            replace: Boolean,
            commitNow: Boolean = false
    ) {
        if (activity == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is null"))
            return
        }
        if (activity.isFinishing) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
            return
        }
        if (fragmentManager == null) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager is null"))
            return
        }
        if (fragmentManager.isStateSaved()) {
            t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
            return
        }
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        if (existingFragment is DialogFragment) {
            existingFragment.dismissAllowingStateLoss()
        }
        // replace true adds the fragment without a container through a transaction that allows
        // state loss. False hands the add to DialogFragment.show or showNow.
        if (replace) {
            fragmentManager.beginTransaction().apply {
                add(fragment, tag)
                if (commitNow) {
                    // This form executes the transaction at once, while commitAllowingStateLoss
                    // below only schedules it.
                    commitNowAllowingStateLoss()
                } else {
                    commitAllowingStateLoss()
                }
            }
        } else {
            if (commitNow) {
                fragment.showNow(fragmentManager, tag)
            } else {
                fragment.show(fragmentManager, tag)
            }
        }
    }

    /**
     * Each failed guard passes its exception to t11.a_2.a.u, calls onError and returns. On success
     * the fragment is added into containerViewId with a plain commit, no lookup by tag is made,
     * and onError is not called.
     */
    @JvmStatic
    public fun showDialogSafely(
        fragment: Fragment,
        activity: Activity?,
        fragmentManager: FragmentManager?,
        containerViewId: Int,
        tag: String? = null,
        onError: () -> Unit = {}
    ) {
        when {
            activity == null -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is null"))
                onError.invoke()
                return
            }
            activity.isFinishing -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when activity is finishing"))
                onError.invoke()
                return
            }
            fragmentManager == null -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager is null"))
                onError.invoke()
                return
            }
            fragmentManager.isStateSaved() -> {
                t11.a_2.a.u(IllegalStateException("Trying to show dialog when fragment manager has saved its state"))
                onError.invoke()
                return
            }

            else -> {
                fragmentManager.beginTransaction().apply {
                    add(containerViewId, fragment, tag)
                }.commit()
            }
        }
    }
}

/** Dismisses this dialog fragment through DialogHelper.dismissDialog. */
fun DialogFragment.dismissDialog() = DialogHelper.dismissDialog(this)

/** Same as DialogHelper.dismissDialog: a null fragment or one not showing is left alone. */
fun DialogFragment?.dismissSafely() = DialogHelper.dismissDialog(this)
