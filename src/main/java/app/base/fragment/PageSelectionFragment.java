package app.base.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.location6.TabType;

/**
 * Страница, которая передает выбор страницы вложенным страницам
 */
public abstract class PageSelectionFragment extends BasePageFragment {

    public PageSelectionFragment() {
    }

    public abstract void onPageLeft();

    public abstract void onPageRefresh();

    public abstract void onPageReset();

    public abstract void onPageEntered();

    @Override
    public void onPageSelected(TabType page) {
        super.onPageSelected(page);
        t11.a_2.a.i(":: onPageSelected : page : %s, isVisible : %b", page, isVisible());
        // Before attachment, getChildFragmentManager throws, so nested pages are skipped. The page
        // is still recorded by super.
        if (!isAdded()) {
            return;
        }

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Only nested PageSelectionFragments get the page, and each of them forwards it
            // further down the same way.
            if (fragment instanceof PageSelectionFragment) {
                ((PageSelectionFragment) fragment).onPageSelected(page);
            }
        }
    }
}
