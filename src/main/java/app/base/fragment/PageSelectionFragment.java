package app.base.fragment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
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

    /**
     * The orders pages' refreshes (all pages, the hot list, free and hot, the free list): a page
     * that holds lists overrides them; by default each goes on to the nested pages, as
     * onPageSelected does.
     */
    public void refreshAllPages() {
        for (PageSelectionFragment page : nestedPages()) {
            page.refreshAllPages();
        }
    }

    public void refreshQuavaTecPage() {
        for (PageSelectionFragment page : nestedPages()) {
            page.refreshQuavaTecPage();
        }
    }

    public void refreshFreeAndHot() {
        for (PageSelectionFragment page : nestedPages()) {
            page.refreshFreeAndHot();
        }
    }

    public void refreshFreeOrdersPage() {
        for (PageSelectionFragment page : nestedPages()) {
            page.refreshFreeOrdersPage();
        }
    }

    /** The nested pages; none before attachment, when getChildFragmentManager throws. */
    protected List<PageSelectionFragment> nestedPages() {
        List<PageSelectionFragment> pages = new ArrayList<>();
        if (!isAdded()) {
            return pages;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof PageSelectionFragment) {
                pages.add((PageSelectionFragment) fragment);
            }
        }
        return pages;
    }

    @Override
    public void onPageSelected(TabType page) {
        super.onPageSelected(page);
        t11.a_2.a.i(":: onPageSelected : page : %s, isVisible : %b", page, isVisible());
        // Before attachment there are no nested pages (see nestedPages). The page is still
        // recorded by super. Each nested page forwards it further down the same way.
        for (PageSelectionFragment nested : nestedPages()) {
            nested.onPageSelected(page);
        }
    }
}
