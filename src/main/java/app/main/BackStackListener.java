/*
 * Keeps MainPagerFragment.currentFragment in step with the child back stack: after each change it
 * logs the old page, then looks up the fragment now in the pager container.
 */
package app.main;

import androidx.fragment.app.FragmentManager;

import ru.zennomex.driver.R;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MainPagerFragment fragment;

    @Override
    public final void onBackStackChanged() {
        MainPagerFragment owner = fragment;
        Object[] args = {owner.currentFragment};
        t11.a_2.a_3 logger = t11.a_2.a;
        logger.i(":: mCurrentFragment : %s", args);
        // The assignment inside the log call always runs. After a pop, currentFragment becomes the
        // container's fragment, or null if the container is empty.
        logger.i(":: mCurrentFragment : %s", owner.currentFragment = owner.getChildFragmentManager().findFragmentById(R.id.layoutPagerChildContainer));
    }

    public BackStackListener(MainPagerFragment fragment) {
        this.fragment = fragment;
    }
}
