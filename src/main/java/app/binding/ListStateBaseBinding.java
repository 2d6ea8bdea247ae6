/*
 * Declares the base binding for the fragment_chat layout. It keeps the recycler view, the content
 * layout and the top and bottom progress bars handed in by a subclass. It also holds a
 * RiderChatViewModel and a ChatListener that subclasses receive through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import chat2.ChatListener;
import chat2.RiderChatViewModel;

public abstract class ListStateBaseBinding extends ViewDataBinding {
    public static final int ZERO;
    public final android.widget.ProgressBar bottomProgressBar;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar topProgressBar;
    public RiderChatViewModel mViewState;
    public ChatListener mErrorState;

    static {
        ZERO = 0;
    }

    public ListStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ru.zennomex.driver.wilhelm.design.system.component.ErrorView listError
        , android.widget.LinearLayout listLayout
        , android.widget.LinearLayout listState
        , android.widget.ProgressBar progressBarBottom
        , android.widget.ProgressBar progressBarTop
        ) {
        // contentLayout is filled from the listState argument, and each progress bar from its
        // matching argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomProgressBar = progressBarBottom;
        this.contentLayout = listState;
        this.recyclerView = recyclerView;
        this.topProgressBar = progressBarTop;
    }
    public abstract void setViewState(RiderChatViewModel ViewState);
    public abstract void setErrorState(ChatListener ErrorState);

    /** Inflates layout/fragment_chat and binds it, as the data binding compiler writes it. */
    public static ListStateBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Passes the default binding component, and the generated binding for fragment_chat is
        // returned typed as this base class.
        return ViewDataBinding.<ListStateBaseBinding>inflateInternal(inflater, ru.zennomex.driver.R.layout.fragment_chat, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
