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
     * The page events under the names the orders screen calls them on its lists' pages: as the
     * screen stops, the free list gets refreshFreeOrdersPage and the hot list refreshQuavaTecPage
     * (their updates stop); the tab that opens gets refreshFreeAndHot (free) or refreshAllPages
     * (hot), which start them. The screen overrides them for its own lists.
     */
    public void refreshAllPages() {
        onPageRefresh();
    }

    public void refreshQuavaTecPage() {
        onPageLeft();
    }

    public void refreshFreeAndHot() {
        onPageEntered();
    }

    public void refreshFreeOrdersPage() {
        onPageReset();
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
