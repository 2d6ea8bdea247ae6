package app.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.fragment.BasePageFragment;
import app.bottomsheet.BottomSheetFragment;
import app.dashboard.menu.BottomSheetHost;
import app.location6.TabType;
import ru.zennomex.driver.R;

/**
 * A page of the main screen (WilhelmActivity.openTab opens it): the tab it shows is its argument. When its child shows,
 * the child is told that its tab is selected (the cabinet's web page loads only then). It opens its child's sheets
 * (the menu page's dashboard's quality card) over the page's screen.
 */
public class MainPageFragment extends MainPagerFragment implements BottomSheetHost {
    private static final String ARG_PAGE = "page";

    public static MainPageFragment newInstance(TabType page) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_PAGE, page.ordinal());
        MainPageFragment fragment = new MainPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager manager, @NonNull Fragment child) {
                if (child instanceof BasePageFragment && ((BasePageFragment) child).getSelectedPage() != getCurrentPage()) {
                    ((BasePageFragment) child).onPageSelected(getCurrentPage());
                }
            }
        }, false);
    }

    @Override
    public TabType getCurrentPage() {
        return TabType.values()[requireArguments().getInt(ARG_PAGE)];
    }

    @Override
    public void openChildBottomSheet(@NonNull BottomSheetFragment bottomSheet, @NonNull String tag) {
        getChildFragmentManager().beginTransaction().add(R.id.layoutPagerChildContainer, bottomSheet, tag).commit();
    }
}
