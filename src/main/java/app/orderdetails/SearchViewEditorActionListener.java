/*
 * Editor-action listener that clears focus from a SearchView's search input when the keyboard's
 * Done action fires.
 */
package app.orderdetails;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.zennomex.driver.wilhelm.design.system.component.SearchView;

import wk.j_2;

public final class SearchViewEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView view;

    public SearchViewEditorActionListener(SearchView searchView) {
        this.view = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        SearchView searchView = this.view;
        int defaultValue = SearchView.DEFAULT_VALUE;
        j_2.e(searchView, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE. Both paths return false, leaving the action unhandled,
        // so the default editor handling still runs.
        if (actionId == 6) {
            searchView.getSearchInput().clearFocus();
            return false;
        }
        return false;
    }
}
