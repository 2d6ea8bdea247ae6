/*
 * Click handler for three order detail actions, chosen by clickId. For id 0, type 1 orders put the
 * order id in the subtitle text. Other types send the pickup address as a GeoPoint to the button
 * text when both coordinates exist. Id 1 copies the start point comment from the loaded content
 * into the title text, and any other id loads DorraTor details for type 2 orders.
 */
package app.order2;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.order.detail.OrderDetailStaticContentModel;
import app.order7.DorraTor2;
import app.order7.PickupAddress;
import ru.zennomex.driver.api.data.GeoPoint;

public final class OrderActionClickListener implements View.OnClickListener {
    public final int clickId;
    public final OrderDetailFragment screen;

    public OrderActionClickListener(OrderDetailFragment orderDetailFragment, int i) {
        this.clickId = i;
        this.screen = orderDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Declared before the switch so it stays null unless a pickup address supplies it.
        Double longitude = null;
        switch (this.clickId) {
            case 0: {
                PreorderInfoPresenter viewModel = (PreorderInfoPresenter) this.screen.viewModel;
                if (viewModel == null) {
                    wk.j_2.l("viewModel");
                    throw null;
                }
                int orderType = viewModel.getOrderType();
                if (orderType == 0) {
                    wk.j_2.l("orderType");
                    throw null;
                }
                // Type 0 has already ended in throw null. Type 1 and every other type take the two
                // branches here.
                if (orderType == 1) {
                    viewModel.getSubtitleText().setValue(viewModel.getOrderHashId());
                } else {
                    DorraTor2 dorraTor = viewModel.getDorraTor();
                    if (dorraTor == null) {
                        wk.j_2.l("dorraTor");
                        throw null;
                    }
                    PickupAddress address = dorraTor.pickupAddress;
                    Double latitude;
                    if (address == null) {
                        latitude = null;
                    } else {
                        latitude = address.latitude;
                    }
                    if (address != null) {
                        longitude = address.longitude;
                    }
                    // Both coordinates are needed. No address, or an address with only one
                    // coordinate, sends nothing.
                    if (latitude != null && longitude != null) {
                        viewModel.getButtonText().k(new GeoPoint(latitude, longitude));
                    }
                }
                return;
            }
            case 1: {
                PreorderInfoPresenter viewModel = (PreorderInfoPresenter) this.screen.viewModel;
                if (viewModel == null) {
                    wk.j_2.l("viewModel");
                    throw null;
                }
                MutableLiveData<String> noteEvent = viewModel.getTitleText();
                Object content = viewModel.getRobotState().getValue();
                // The content is cast without a null check, so robot state must already hold an
                // OrderDetailStaticContentModel.
                noteEvent.setValue(((OrderDetailStaticContentModel) content).getCommentsState().getStartPointComment());
                return;
            }
            default: {
                PreorderInfoPresenter viewModel = (PreorderInfoPresenter) this.screen.viewModel;
                if (viewModel == null) {
                    wk.j_2.l("viewModel");
                    throw null;
                }
                int orderType = viewModel.getOrderType();
                if (orderType == 0) {
                    wk.j_2.l("orderType");
                    throw null;
                }
                // All other order types ignore this click.
                if (orderType == 2) {
                    viewModel.loadDorraTorDetails();
                }
                return;
            }
        }
    }
}
