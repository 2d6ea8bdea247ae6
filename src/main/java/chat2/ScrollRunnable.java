/*
 * Runnable whose constructor overload fixes the target and kind. On run, a RecyclerView scrolls to
 * position from + to, and a ToastView gets from + to as its target top margin. Example: from 3 and
 * to 2 scroll to position 5.
 */
package chat2;

import androidx.recyclerview.widget.RecyclerView;

import app.toast.ToastView;

public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int from;
    public final int to;

    public ScrollRunnable(RecyclerView messagesView, int from, int to) {
        this.kind = 0;
        this.target = messagesView;
        this.from = from;
        this.to = to;
    }

    public ScrollRunnable(ToastView toastView, int from, int to) {
        this.kind = 1;
        this.target = toastView;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        // Only the constructors set kind, to 0 or 1. Any value other than 0 takes the ToastView
        // cast.
        switch (this.kind) {
            case 0: {
                RecyclerView messagesView = (RecyclerView) this.target;
                messagesView.scrollToPosition(this.from + this.to);
                return;
            }
            default: {
                ToastView toastView = (ToastView) this.target;
                toastView.setTargetTopMargin(this.from + this.to);
                return;
            }
        }
    }
}
