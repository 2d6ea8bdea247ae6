package app.main;

import android.os.Bundle;

import app.location6.TabType;

/**
 * A page of the main screen (WilhelmActivity.openTab opens it): the tab it shows is its argument.
 */
public class MainPageFragment extends MainPagerFragment {
    private static final String ARG_PAGE = "page";

    public static MainPageFragment newInstance(TabType page) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_PAGE, page.ordinal());
        MainPageFragment fragment = new MainPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public TabType getCurrentPage() {
        return TabType.values()[requireArguments().getInt(ARG_PAGE)];
    }
}
