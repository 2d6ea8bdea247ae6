/*
 * Lists the navigator apps offered by a NavigatorSelectorBase in a RecyclerView, one data-bound
 * row per app. The list is taken once, in the constructor. Each bound row gets a
 * NavigatorSelectionState and a NavigatorItem presenter. The state marks the entry disabled when
 * its app package is not installed, except for ALWAYS_ASK. The presenter receives the holder, the
 * app and the installed flag.
 */
package app.settings6;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTitleBinding;

import java.util.List;

import navigator.NavigatorApp;

import app.order4.Order;

import presenter.NavigatorItem;

import ru.zennomex.driver.R;

import selection.NavigatorSelectionState;

import app.driver.support.DialerUtils;

public class NavigatorAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the selector when the adapter is built; a null list yields zero rows rather than
     * an error.
     */
    public final List<NavigatorApp> items;
    public final NavigatorSelectorBase listener;
    public final Order options;

    public NavigatorAdapter(NavigatorSelectorBase listener2, Order options2) {
        this.items = listener2.getNavigatorTypes();
        this.listener = listener2;
        this.options = options2;
    }

    @Override
    public int getItemCount() {
        List<NavigatorApp> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class NavigatorViewHolder extends RecyclerView.ViewHolder {
        public final ImageTitleBinding binding;

        public NavigatorViewHolder(ImageTitleBinding aBinding) {
            super(aBinding.getRoot());
            this.binding = aBinding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTitleBinding itemBinding = ImageTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        NavigatorViewHolder navigatorViewHolder = new NavigatorViewHolder(itemBinding);
        return navigatorViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigatorViewHolder viewHolder = (NavigatorViewHolder) holder;
        NavigatorApp item = this.items.get(position);
        // Installation is checked again on every bind, so a row reflects the package state at the
        // time it is shown.
        boolean installed = DialerUtils.isPackageInstalled(viewHolder.itemView.getContext().getPackageManager(), item.getPackageName());
        // An app that is not installed is disabled, and ALWAYS_ASK is never disabled even though
        // it has no installed package of its own.
        boolean disabled = !installed && item != NavigatorApp.ALWAYS_ASK;
        viewHolder.binding.setViewModel(new NavigatorSelectionState(item.getImageResource(), item.getTitleResource(), disabled, 1));
        viewHolder.binding.setPresenter(new NavigatorItem(viewHolder, item, installed));
    }
}
