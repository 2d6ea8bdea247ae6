/*
 * Base for fragments shown as pages of MainPagerFragment. It records the tab last reported through
 * onPageSelected, and it sends back presses and fragment replacement to the parent fragment. Back
 * handling pops the parent's child back stack only when that stack has entries. Both
 * replaceFragment calls cast the parent to MainPagerFragment, so any parent must be of that type.
 * When the location type changes, the page registers itself again through LocationListeners.
 */
package app.base.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.location6.LocationListeners;
import app.location6.LocationTypeListener;
import app.location6.TabType;
import app.lifecycle2.BaseFragment;
import app.main.MainPagerFragment;
import order3.OrderScreen;
import driver.session.DriverPlaceholder;

/**
 * Фрагмент, для которого важно, на какой странице {@link MainPagerFragment} он находится
 */
public abstract class BasePageFragment extends BaseFragment implements LocationTypeListener {

    /**
     * Last tab passed to onPageSelected. It stays null until the first call, and subclasses read
     * it through getSelectedPage.
     */
    private TabType mSelectedPage;

    public BasePageFragment() {
    }

    public TabType getSelectedPage() {
        return mSelectedPage;
    }

    public DriverPlaceholder navigationManager() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MainPagerFragment) {
            Objects.requireNonNull((MainPagerFragment) parentFragment);
        }
        return null;
    }

    /**
     * Нажата кнопка back.
     * Проверяем back stack дочернего fragmentManager родительского фрагмента.
     *
     * @return true, если дочерний fragmentManager родительского фрагмента обработал нажатие
     */
    public boolean onBackPressed() {
        Fragment parentFragment = getParentFragment();
        // With no parent there is no stack to pop, so the press is left to the caller.
        if (parentFragment == null) {
            return false;
        }

        try {
            // An empty stack returns false at once, before any pop is tried.
            if (parentFragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                return false;
            }
            return parentFragment.getChildFragmentManager().popBackStackImmediate();
        } catch (Exception e) {
            t11.a_2.a.i(":: Error : %s", e.getMessage());
        }
        return false;
    }

    public void onPageSelected(TabType page) {
        t11.a_2.a.a("Selected page: %s", page);
        mSelectedPage = page;
    }

    public void replaceFragment(Fragment fragment, boolean addToBackstack) {
        // With no parent the request is dropped. With a parent that is not a MainPagerFragment,
        // the cast throws.
        if (getParentFragment() == null) return;

        ((MainPagerFragment) getParentFragment()).replaceFragment(fragment, addToBackstack);
    }

    public void replaceFragment(OrderScreen orderScreen, Bundle args, boolean addToBackstack) {
        if (getParentFragment() == null) return;

        ((MainPagerFragment) getParentFragment()).replaceFragment(orderScreen, args, addToBackstack);
    }

    public boolean isShowFloatingActionButton() {
        return false;
    }

    public void onFloatingActionButtonClick() {

    }

    @Override
    public void onLocationTypeChanged() {
        // Attaches this page again as a location listener so it follows the new location type.
        LocationListeners.attachLocationListener(this);
    }
}
