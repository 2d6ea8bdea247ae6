/*
 * Turns LiveData values into ChatFragment view changes. Each branch reads the fragment's
 * inputView, errorView or binding. Null views are skipped, so a value that arrives while a view is
 * absent changes nothing for that view. In the error branch, inputView and errorView are always
 * toggled opposite to each other. The kind of failure chooses both the error resources and the
 * click listener. Branches that call requireContext need the fragment to be attached.
 */
package chat2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.binding.ListStateBaseBinding;
import app.chat.message.ChatStyle;
import app.network.errors2.NetworkErrors;
import app.window.Toast2;

import map.widget.ClickDispatcher2;
import map.widget.ClickRouter;

import orderfilter.ColorResources;

import ru.zennomex.driver.R;
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView;

/**
 * Observes the chat fragment's state: {@code kind} 0 handles loading errors,
 * 1 shows a toast message, any other value applies the chat background color.
 */
public final class ChatStateObserver implements Observer {
    public final int kind;
    public final ChatFragment fragment;

    public ChatStateObserver(ChatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                Throwable th = (Throwable) o;
                // A null throwable means no error, so input comes back and the error view is
                // hidden.
                if (th == null) {
                    View view = this.fragment.inputView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    ViewGroup viewGroup = this.fragment.errorView;
                    if (viewGroup != null) {
                        viewGroup.setVisibility(View.GONE);
                    }
                } else if (NetworkErrors.isGracefulDegradation(th)) {
                    View view2 = this.fragment.inputView;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    ErrorView errorView = this.fragment.errorView;
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setResources(ErrorView.ErrorResources.BACKEND);
                        errorView.setOnClickListener(new ClickRouter(this.fragment));
                    }
                } else {
                    View view3 = this.fragment.inputView;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    ErrorView errorView2 = this.fragment.errorView;
                    if (errorView2 != null) {
                        errorView2.setVisibility(View.VISIBLE);
                        errorView2.setResources(new ErrorView.ErrorResources(R.drawable.no_internet, R.string.chat_check_internet_connection, R.string.chat_repeat_button));
                        errorView2.setOnClickListener(new ClickDispatcher2(this.fragment));
                    }
                }
                return;
            }
            case 1: {
                Integer messageRes = (Integer) o;
                // A null resource id shows nothing. The value must be a string resource id that
                // makeText can resolve.
                if (messageRes != null) {
                    ((Toast2) Toast2.makeText(this.fragment.requireContext(), messageRes.intValue(), 0)).toast.show();
                }
                return;
            }
            default: {
                ChatStyle style = (ChatStyle) o;
                // requireContext throws IllegalStateException when the fragment is not attached.
                Context context = this.fragment.requireContext();
                int color = ColorResources.resolveColor(context, style.getBackgroundResId());
                // Unlike the views above, binding is used without a null check, so this branch
                // needs the fragment's binding to exist.
                ListStateBaseBinding binding = this.fragment.binding;
                binding.getRoot().setBackgroundColor(color);
                return;
            }
        }
    }
}
