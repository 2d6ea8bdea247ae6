/*
 * A consumer that hands every received value unchanged to the captured liveData through k. Both
 * branches do the same thing, so kind does not change the result.
 */
package activeorder.ui;

public final class LiveDataForwarder implements oj.f_2 {
    public final int kind;
    public final androidx.lifecycle.t_2 liveData;

    public LiveDataForwarder(androidx.lifecycle.t_2 liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                this.liveData.k(obj);
                return;
            default:
                this.liveData.k(obj);
                return;
        }
    }
}
