/*
 * Click listener that asks a ButtonPageIndicator to select one page.
 */
package app.orderdetails;

import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.ButtonPageIndicator;

import wk.j_2;

public final class ButtonPageClickListener implements View.OnClickListener {
    public final ButtonPageIndicator view;
    /**
     * Page index and selected flag are fixed at construction, so each button needs its own
     * listener. Both go unchanged to selectPage on every click.
     */
    public final int page;
    public final boolean selected;

    public ButtonPageClickListener(ButtonPageIndicator view, int page, boolean selected) {
        this.view = view;
        this.page = page;
        this.selected = selected;
    }

    @Override
    public final void onClick(View v) {
        ButtonPageIndicator buttonPageIndicator = this.view;
        int page = this.page;
        boolean selected = this.selected;
        j_2.e(buttonPageIndicator, "this$0");
        buttonPageIndicator.selectPage(page, selected);
    }
}
