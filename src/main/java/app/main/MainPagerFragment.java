/*
 * Base for a main tab that hosts one child page in layoutPagerChildContainer, with a
 * blocking-label banner and a location-problem banner. onCreateView inflates the layout, recovers
 * any child already in the container, and registers a back-stack listener that keeps
 * currentFragment updated. onActivityCreated then adds the tab's initial page only when no child
 * was recovered, and onViewCreated observes an activity-scoped BlockingLabelViewModel.
 * currentFragment is the shared state: the replaceFragment methods set it, and keyboard,
 * permission and location events are forwarded to it.
 */
package app.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider.Factory;

import text.StringUtils;

import java.util.ArrayList;

import app.demandmap.DemandMapFragment;

import app.di11.InjectingFragment;

import documents.DocumentType;

import app.base.fragment.BlockingLabelViewModel;

import app.driver.support.FragmentNavigator;

import order3.OrderScreen;

import ru.zennomex.driver.R;
import ru.zennomex.driver.screen.web.WebFragment;

import app.location6.LocationListeners;
import app.location6.LocationTypeListener;
import app.location6.TabType;
import app.logging.Logger2;
import descriptions.ShortDescription;
import descriptions.ShortDescriptionType;
import ru.zennomex.driver.type.LocationType;

import app.lifecycle2.BaseFragment;

/**
 * Subclasses pick the tab through getCurrentPage, and that choice decides the initial child page.
 */
public abstract class MainPagerFragment extends InjectingFragment implements LocationTypeListener {
    public static final int DEFAULT_PAGE_INDEX;
    public View coordsProblemView;
    public TextView coordsProblemTitle;
    public TextView coordsProblemSubtitle;
    /**
     * The page in the child container. It is updated by replaceFragment, by the back-stack
     * listener, and on view creation.
     */
    public Fragment currentFragment;
    public BlockingLabelViewModel viewModel;
    /**
     * Kept so a recreated view replaces, rather than stacks, the listener on the child fragment
     * manager.
     */
    private BackStackListener backStackListener;

    static {
        DEFAULT_PAGE_INDEX = 0;
    }

    public abstract TabType getCurrentPage();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        TabType currentPage = getCurrentPage();
        Object[] args = {currentPage};
        t11.a_2.a_3 logger = t11.a_2.a;
        logger.a("Page is: %s", args);
        // A child recovered in onCreateView, for example after recreation, means no initial page
        // is added.
        if (this.currentFragment == null) {
            switch (currentPage) {
                case MENU:
                    replaceFragment(OrderScreen.DASHBOARD_MENU, (Bundle) null, false);
                    break;
                // PREORDERS adds no page here, so the container stays as it is.
                case PREORDERS:
                    break;
                case DEMAND_MAP:
                    replaceFragment(new DemandMapFragment(), false);
                    break;
                case DRIVER_CABINET:
                    replaceFragment(WebFragment.newInstance(DocumentType.CABINET), false);
                    break;
                // Any other tab is logged as an UnsupportedOperationException, and no page is
                // added.
                default: {
                    String message = String.format("Page: %s", currentPage);
                    logger.e(new UnsupportedOperationException(message));
                    break;
                }
            }
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onLocationTypeChanged() {
        LocationListeners.attachLocationListener(this);
    }

    @Override
    public void onKeyboardHide() {
        super.onKeyboardHide();
        Fragment fragment = this.currentFragment;
        // Keyboard events reach the child only when it is a BaseFragment. Other child types are
        // skipped.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onKeyboardHide();
        }
    }

    @Override
    public void onKeyboardShow(int i) {
        super.onKeyboardShow(i);
        Fragment fragment = this.currentFragment;
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onKeyboardShow(i);
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        Fragment fragment = this.currentFragment;
        // Permission results go to the child only when it is still added. This avoids delivering
        // them to a detached fragment.
        if (fragment != null && fragment.isAdded()) {
            this.currentFragment.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Looks up the activity-scoped view model under the default provider key
        ViewModelStore viewModelStore = requireActivity().getViewModelStore();
        String canonicalName = BlockingLabelViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<BlockingLabelViewModel> modelClass = BlockingLabelViewModel.class;
        String key = StringUtils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = viewModelStore.get(key);
        // Reuses the stored model when it is already a BlockingLabelViewModel.
        if (!modelClass.isInstance(model)) {
            model = ((Factory) null).create(BlockingLabelViewModel.class);
            // The store clears the model it replaces.
            viewModelStore.put(key, model);
        }
        (this.viewModel = (BlockingLabelViewModel) model).blockingLabel.observe(getViewLifecycleOwner(), this::showBlockingLabel);
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        this.viewModel.locationType.observe(getViewLifecycleOwner(), this::showLocationType);
    }

    /** The blocking label: its text and icon, or the label hidden when there is none. */
    private void showBlockingLabel(ShortDescription shortDescription) {
        // A missing view is reported as an error, and the label is not touched.
        View view = getView();
        if (view == null) {
            Logger2.INSTANCE.error(new NullPointerException("View is null"));
            return;
        }
        // The text and icon are set only for a non-null description. A WARNING gets the warning
        // icon, and any other type gets the blocked icon.
        if (shortDescription != null) {
            ((TextView) view.findViewById(R.id.blockingInfoTextView)).setText(shortDescription.text);
            int id = shortDescription.type == ShortDescriptionType.WARNING ? R.drawable.ic_blocking_label_warning : R.drawable.ic_blocking_label_blocked;
            try {
                ((ImageView) view.findViewById(R.id.blockingInfoIconImageView)).setImageResource(id);
            } catch (Resources.NotFoundException e) {
                Logger2.INSTANCE.error(new Exception("Blocking label icon resources not found", e));
            }
        }
        // The label layout is visible exactly when a description exists, so null hides it.
        view.findViewById(R.id.blockingInfoLayout).setVisibility(shortDescription != null ? View.VISIBLE : View.GONE);
    }

    /** Tells the current page of the location type and shows the location problem banner unless the location is fine. */
    private void showLocationType(LocationType locationType) {
        t11.a_2.a.a("locationType: %s", locationType);
        // Every page hosted here must be a LocationTypeListener. Pages not yet added are skipped.
        if (currentFragment != null && currentFragment.isAdded()) {
            ((LocationTypeListener) currentFragment).onLocationTypeChanged();
        }
        // The banner is only updated when all three of its views were found in onCreateView.
        if (coordsProblemView != null && coordsProblemTitle != null && coordsProblemSubtitle != null) {
            // The location counts as fine for null, LOCATION_ON or LOCATION_OFFLINE. For example,
            // LOCATION_ON hides the banner, while any other non-null type fills in its title and
            // description and shows it.
            boolean locationOk = kotlin.collections.ArraysKt.contains(new LocationType[]{null, LocationType.LOCATION_ON, LocationType.LOCATION_OFFLINE}, locationType);
            // For null the texts keep their previous values, which is harmless because the banner
            // is hidden in that case.
            if (locationType != null) {
                coordsProblemTitle.setText(locationType.getTitleResId());
                coordsProblemSubtitle.setText(locationType.getDescriptionResId());
            }
            coordsProblemView.setVisibility(locationOk ? View.GONE : View.VISIBLE);
        }
    }

    public void replaceFragment(Fragment fragment, boolean z) {
        Object[] args = {this.currentFragment};
        t11.a_2.a.i(":: mCurrentFragment : %s", args);
        try {
            // currentFragment changes only after the replace succeeds. If it throws, the error is
            // logged and the previous page stays current.
            FragmentNavigator.replace(getChildFragmentManager(), fragment, R.id.layoutPagerChildContainer, z);
            this.currentFragment = fragment;
        } catch (Exception e) {
            t11.a_2.a.e(new Exception(e));
        }
        Object[] argsAfter = {this.currentFragment};
        t11.a_2.a.i(":: mCurrentFragment : %s", argsAfter);
    }

    public void replaceFragment(OrderScreen orderScreen, Bundle bundle, boolean z) {
        Object[] args = {this.currentFragment};
        t11.a_2.a.i(":: mCurrentFragment : %s", args);
        try {
            // The fragment created by the navigator becomes current. If it throws, the previous
            // value is kept and the exception is logged.
            this.currentFragment = FragmentNavigator.replaceWithScreen(getChildFragmentManager(), orderScreen, R.id.layoutPagerChildContainer, bundle, z);
        } catch (Exception e) {
            t11.a_2.a.e(new Exception(e));
        }
        Object[] argsAfter = {this.currentFragment};
        t11.a_2.a.i(":: mCurrentFragment : %s", argsAfter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_pager, viewGroup, false);
        this.coordsProblemView = inflate.findViewById(R.id.layoutCoordsProblem);
        this.coordsProblemTitle = (TextView) inflate.findViewById(R.id.textViewCoordsProblemTitle);
        this.coordsProblemSubtitle = (TextView) inflate.findViewById(R.id.textViewCoordsProblemSubtitle);
        // After recreation, the child manager may already hold a page. Reading it here lets
        // onActivityCreated skip adding a duplicate.
        this.currentFragment = getChildFragmentManager().findFragmentById(R.id.layoutPagerChildContainer);
        String message = e_2.a(":: mCurrentFragment : ").append(this.currentFragment).append(" this : ")
                .append(getClass().getSimpleName()).toString();
        Object[] args = new Object[0];
        t11.a_2.a_3 logger = t11.a_2.a;
        logger.i(message, args);
        logger.i(":: savedInstanceState : " + bundle + " this : " + getClass().getSimpleName());
        // Registers the back stack listener on the child fragment manager
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Removes any listener registered for an earlier view, so each back-stack change is
        // handled by one listener only.
        if (this.backStackListener != null) {
            childFragmentManager.removeOnBackStackChangedListener(this.backStackListener);
        }
        this.backStackListener = new BackStackListener(this);
        childFragmentManager.addOnBackStackChangedListener(this.backStackListener);
        // Bottom padding equal to the tab layout height keeps page content above the bottom tabs.
        inflate.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen_bottom_tab_layout_height));
        return inflate;
    }
}
