/*
 * Lets one class act as the callback for five different owners. Each constructor stores its owner
 * in target along with a matching kind. Each callback casts target to the type it expects, so a
 * method works only on an instance built with the matching constructor: onMapClick with an
 * ActionListener, drainQueue with a BaseStore, and onRefresh with an OrdersFragment or
 * WebViewFragment. A mismatched pairing fails with ClassCastException.
 */
package app.map3;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.livedata.SingleEventLiveData;
import mapview.ActionListener;
import app.orders3.OrdersFragment;
import app.route.ui.OrderRoadFragment;
import app.route.ui.RouteAdapter;
import app.store3.BaseStore;
import app.webview2.WebViewFragment;

import wk.j_2;

public final class MapEventsListener implements GoogleMap.OnMapClickListener, SingleEventLiveData.ActiveListener, RouteAdapter.AddressHost, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public MapEventsListener(ActionListener actionListener) {
        this.kind = 0;
        this.target = actionListener;
    }

    public MapEventsListener(BaseStore baseStore) {
        this.kind = 1;
        this.target = baseStore;
    }

    public MapEventsListener(OrderRoadFragment orderRoadFragment) {
        this.kind = 2;
        this.target = orderRoadFragment;
    }

    public MapEventsListener(OrdersFragment ordersFragment) {
        this.kind = 3;
        this.target = ordersFragment;
    }

    public MapEventsListener(WebViewFragment webViewFragment) {
        this.kind = 4;
        this.target = webViewFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        ActionListener listener = (ActionListener) this.target;
        int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
        j_2.e(listener, "$listener");
        listener.onAction();
    }

    /**
     * Called with the store's active flag. While it is inactive, events stay in the news queue.
     * Once it is active, every queued event is polled and posted to news in poll order, so three
     * queued events give three posts and an empty queue.
     */
    public void drainQueue(boolean isActive) {
        BaseStore store = (BaseStore) this.target;
        j_2.e(store, "this$0");
        if (isActive) {
            while (!store.getNewsQueue().isEmpty()) {
                Object event = store.getNewsQueue().poll();
                // A null polled item is skipped rather than posted, and the loop still ends once
                // isEmpty reports true.
                if (event == null) {
                    continue;
                }
                store.getNews().k(event);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Kind 3 refreshes the orders view model; every other kind takes the web view branch and
        // casts target to WebViewFragment.
        switch (this.kind) {
            case 3: {
                OrdersFragment fragment = (OrdersFragment) this.target;
                int defaultTab = OrdersFragment.DEFAULT_TAB;
                j_2.e(fragment, "this$0");
                fragment.getViewModel().onRefresh();
                return;
            }
            default: {
                WebViewFragment fragment = (WebViewFragment) this.target;
                WebViewFragment.Companion companion = WebViewFragment.Companion;
                j_2.e(fragment, "this$0");
                // There is no reload while a page is loading or when the web view is null, so the
                // refresh then does nothing; a null currentUrl ends in throw null and never
                // reaches loadUrl.
                if (!fragment.isLoading) {
                    WebView webView = fragment.webView;
                    if (webView != null) {
                        String currentUrl = fragment.currentUrl;
                        if (currentUrl == null) {
                            j_2.l("currentUrl");
                            throw null;
                        }
                        webView.loadUrl(currentUrl);
                    }
                }
                return;
            }
        }
    }
}
