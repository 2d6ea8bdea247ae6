/*
 * Reacts to the two outcomes of a stories action by setting the owner's close and error events to
 * opposite values. Kind 0 takes the success item without reading it and signals close without
 * error. Any other kind treats the item as a Throwable and signals error without close.
 */
package app.stories;

import oj.f_2;

import wk.j_2;

public final class ActionConsumer implements f_2 {
    public final int kind;
    public final StoriesViewModel owner;

    @Override // oj.f_2
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                StoriesViewModel viewModel = this.owner;
                nj.b_2 it = (nj.b_2) obj;
                j_2.e(viewModel, "this$0");
                viewModel.closeEvent.k(Boolean.TRUE);
                viewModel.errorEvent.k(Boolean.FALSE);
                return;
            default:
                StoriesViewModel viewModel2 = this.owner;
                Throwable it2 = (Throwable) obj;
                j_2.e(viewModel2, "this$0");
                viewModel2.closeEvent.k(Boolean.FALSE);
                viewModel2.errorEvent.k(Boolean.TRUE);
                return;
        }
    }

    public ActionConsumer(StoriesViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
