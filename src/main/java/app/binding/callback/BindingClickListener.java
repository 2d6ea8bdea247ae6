package app.binding.callback;

import android.view.View;

/**
 * The click listener the data binding compiler generates for a layout's onClick expressions: it
 * hands the click on to the binding with the source id of the view it was set on.
 */
public final class BindingClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg_0);
    }

    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }
}
