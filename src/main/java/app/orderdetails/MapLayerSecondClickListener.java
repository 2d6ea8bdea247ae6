/*
 * Click listener that reports MapLayerState.LayerPair.Position.SECOND to the onChecked function on
 * every click. Tapping this control therefore picks the second layer of the pair, and the value
 * sent never depends on the view that was clicked.
 */
package app.orderdetails;

import android.view.View;

import app.model2.MapLayerState;

import ru.zennomex.driver.wilhelm.design.system.component.MapLayerRadioButton;

import kotlin.jvm.functions.Function1;

import wk.j_2;

public final class MapLayerSecondClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onChecked;

    public MapLayerSecondClickListener(Function1 onChecked, int kind) {
        this.kind = kind;
        this.onChecked = onChecked;
    }

    @Override
    public final void onClick(View view) {
        Function1 onChecked = this.onChecked;
        int defaultStyle = MapLayerRadioButton.DEFAULT_STYLE;
        j_2.e(onChecked, "$onChecked");
        onChecked.invoke(MapLayerState.LayerPair.Position.SECOND);
        return;
    }
}
