package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import lk.e_2;
import wk.j_2;
import wk.u_2;
import wk.y_2;

/**
 * Combines two sources into one pair on target. Kind 0 serves the source placed first in the pair,
 * and every other kind serves the source placed second.
 */
public final class PairObserver implements Observer {
    public final int kind;
    public final u_2 firstInitialized;
    public final MediatorLiveData target;
    public final y_2 lastB;
    public final y_2 lastA;
    public final u_2 lastAInitialized;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                u_2 booleanFlag = this.firstInitialized;
                MediatorLiveData liveData = this.target;
                y_2 valueHolder = this.lastB;
                y_2 valueHolder2 = this.lastA;
                u_2 booleanFlag2 = this.lastAInitialized;
                j_2.e(booleanFlag, "$lastBInitialized");
                j_2.e(liveData, "$this_apply");
                j_2.e(valueHolder, "$lastB");
                j_2.e(valueHolder2, "$lastA");
                j_2.e(booleanFlag2, "$lastAInitialized");
                // Nothing is emitted until the other source has delivered once. Example: A=1 alone
                // emits nothing, then B=2 emits (1, 2), then A=3 emits (3, 2).
                if (booleanFlag.a) {
                    liveData.setValue(new e_2(obj, valueHolder.a));
                }
                // The own value is recorded even when nothing was emitted, so the other source can
                // pair with it later.
                valueHolder2.a = obj;
                booleanFlag2.a = true;
                break;
            default:
                u_2 booleanFlag3 = this.firstInitialized;
                MediatorLiveData liveData2 = this.target;
                y_2 valueHolder3 = this.lastB;
                y_2 valueHolder4 = this.lastA;
                u_2 booleanFlag4 = this.lastAInitialized;
                j_2.e(booleanFlag3, "$lastAInitialized");
                j_2.e(liveData2, "$this_apply");
                j_2.e(valueHolder3, "$lastA");
                j_2.e(valueHolder4, "$lastB");
                j_2.e(booleanFlag4, "$lastBInitialized");
                if (booleanFlag3.a) {
                    liveData2.setValue(new e_2(valueHolder3.a, obj));
                }
                valueHolder4.a = obj;
                booleanFlag4.a = true;
                break;
        }
    }

    /**
     * Pass the other source's flag and value first and third, and this source's own holder and
     * flag fourth and fifth.
     */
    public PairObserver(u_2 booleanFlag, MediatorLiveData liveData, y_2 valueHolder, y_2 valueHolder2, u_2 booleanFlag2, int i) {
        this.kind = i;
        this.firstInitialized = booleanFlag;
        this.target = liveData;
        this.lastB = valueHolder;
        this.lastA = valueHolder2;
        this.lastAInitialized = booleanFlag2;
    }
}
