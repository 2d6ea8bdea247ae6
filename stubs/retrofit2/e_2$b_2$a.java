package retrofit2;

/**
 * Stand-in (app.camera2.TaskRunnable kinds 19 and 20): the Callback that Retrofit's default call
 * adapter (DefaultCallAdapterFactory.ExecutorCallbackCall, package-private) hands its delegate,
 * under its shortened name. this$0 is the executor call, this$0.b its delegate. Retrofit runs its
 * own; nothing in the app builds this.
 */
public abstract class e_2$b_2$a<T> implements Callback<T> {
    public final Owner<T> this$0;

    protected e_2$b_2$a(Owner<T> owner) {
        this.this$0 = owner;
    }

    /** The executor call the callback belongs to; b the call it delegates to. */
    public abstract static class Owner<T> implements Call<T> {
        public final Call<T> b;

        protected Owner(Call<T> delegate) {
            this.b = delegate;
        }

        @Override
        public abstract Call<T> clone();
    }
}
