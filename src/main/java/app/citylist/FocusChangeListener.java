/*
 * One focus listener class serves three targets: the constructor used fixes type and the matching
 * target, and onFocusChange casts target back according to type. For the registration fragment,
 * gaining focus expands its bottom sheet. For a FieldEditText, the event is handed to the field's
 * own onFocusChange. For a SearchView, its focus listener receives the new flag and its background
 * drawable state follows focus.
 */
package app.citylist;

import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText;
import ru.zennomex.driver.wilhelm.design.system.component.SearchView;
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior;
import wk.j_2;

public final class FocusChangeListener implements android.view.View.OnFocusChangeListener {

    public final int type;

    public final Object target;

    public FocusChangeListener(RegistrationCityListFragment registrationCityListFragment) {
        this.type = 0;
        this.target = registrationCityListFragment;
    }

    public FocusChangeListener(FieldEditText fieldEditText) {
        this.type = 1;
        this.target = fieldEditText;
    }

    public FocusChangeListener(SearchView searchView) {
        this.type = 2;
        this.target = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 0:
                RegistrationCityListFragment registrationCityListFragment = (RegistrationCityListFragment) this.target;
                int i = RegistrationCityListFragment.DEFAULT_INDEX;
                j_2.e(registrationCityListFragment, "this$0");
                // Losing focus leaves the sheet as it is; only gaining focus expands it.
                if (z) {
                    registrationCityListFragment.getBehavior().setState(WilhelmBottomSheetBehavior.State.EXPANDED);
                    return;
                }
                return;
            case 1:
                ((FieldEditText) this.target).onFocusChange(view, z);
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                int i2 = SearchView.DEFAULT_VALUE;
                j_2.e(searchView, "this$0");
                searchView.getFocusListener().invoke(Boolean.valueOf(z));
                // A one-entry state set while focused and an empty set otherwise, so the
                // background drawable's state changes on every focus transition.
                searchView.background.setState(z ? new int[]{16842908} : new int[0]);
                return;
        }
    }
}
