/*
 * Recycler listener that scrolls the routesRecyclerView of the SelectRouteView it was built with
 * back to the position fixed at construction, each time any view holder is recycled. The recycled
 * holder is only passed to j_2.e.
 */
package app.navigator.impl;

import androidx.recyclerview.widget.RecyclerView;

import ru.zennomex.driver.wilhelm.design.system.component.navigator.SelectRouteView;

import wk.j_2;

public final class SelectRouteScrollListener implements RecyclerView.RecyclerListener {
    public final SelectRouteView selectRouteView;
    public final int position;

    public SelectRouteScrollListener(SelectRouteView selectRouteView, int position) {
        this.selectRouteView = selectRouteView;
        this.position = position;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        SelectRouteView selectRouteView = this.selectRouteView;
        int position = this.position;
        j_2.e(selectRouteView, "this$0");
        j_2.e(viewHolder, "it");
        // The same position is used for every recycled holder, whichever item it held.
        selectRouteView.routesRecyclerView.scrollToPosition(position);
    }
}
