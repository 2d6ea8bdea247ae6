/*
 * Key listener that clears focus from a SearchView's search input when Back or Enter is released.
 */
package app.orderdetails;

import android.view.KeyEvent;
import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.SearchView;

import wk.j_2;

public final class SearchViewKeyListener implements View.OnKeyListener {
    public final SearchView view;

    public SearchViewKeyListener(SearchView searchView) {
        this.view = searchView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        SearchView searchView = this.view;
        int defaultValue = SearchView.DEFAULT_VALUE;
        j_2.e(searchView, "this$0");
        // 4 is KEYCODE_BACK, 66 is KEYCODE_ENTER and action 1 is ACTION_UP, so the key-down half
        // is ignored. Both paths return false, which lets the key event continue to other
        // handlers.
        if ((keyCode == 4 || keyCode == 66) && event.getAction() == 1) {
            searchView.getSearchInput().clearFocus();
            return false;
        }
        return false;
    }
}
